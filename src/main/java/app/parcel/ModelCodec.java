/*
 * Reads a JSON object of filename and Base64 contents into a Crashlytics model g, rebuilds an l_2,
 * a text.TextGroup or a w4_2 from a Bundle, supplies an Ogg extractor, and reports the app's
 * installer package for Firebase library-version info. kind is fixed at construction and read only
 * by c(Bundle): 0 selects the l_2 builder, 1 the TextGroup, and every other value the w4_2 path.
 * The remaining methods cast their argument and forward a single call, and the continuation
 * returns the fixed value 403.
 */
package app.parcel;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.session.i4_2;
import androidx.media3.session.j4_2;
import androidx.media3.session.o4_2;
import androidx.media3.session.MediaSession;
import androidx.media3.session.w4_2;

import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ModelCodec implements androidx.media3.common.Bundleable.Creator, androidx.media3.common.util.ListenerSet.Event, androidx.media3.common.util.Consumer,
        androidx.media3.extractor.ExtractorsFactory, i4_2.d_2, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, reportjson.ReportJson.ObjectParser,
        tasks.Continuation {
    public final int kind;

    public ModelCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.DataEncoder dataEncoder = reportjson.ReportJson.DATA_ENCODER;
        // The reader must be at the start of an object; beginObject and endObject consume its
        // braces, so the caller's reader stays in step.
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Keys may arrive in any order. Unknown keys are skipped with skipValue, and a key that
        // repeats overwrites its earlier value.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "filename": {
                    filename = jsonReader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                }
                case "contents": {
                    // Flag 2 is Base64.NO_WRAP; text that is not valid Base64 makes decode throw
                    // IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                    break;
                }
                default: {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        // Every missing field is collected before throwing, so one message names them all. With
        // neither key present, missing becomes " filename contents" and the message reads "Missing
        // required properties: filename contents".
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new com.google.firebase.crashlytics.internal.model.g(filename, contents);
    }

    @Override
    public final androidx.media3.common.Bundleable c(Bundle bundle) {
        switch (kind) {
            case 0:
                {
                    // The CharSequence fields a to g and x, y, z, C, D, E, plus the Bundle G, are
                    // copied unconditionally, so an absent key leaves null; the numeric and
                    // boolean fields further down are set only when their key exists.
                    androidx.media3.common.l_2.a_2 builder = new androidx.media3.common.l_2.a_2();
                    builder.a = bundle.getCharSequence(androidx.media3.common.l_2.o0);
                    builder.b = bundle.getCharSequence(androidx.media3.common.l_2.p0);
                    builder.c = bundle.getCharSequence(androidx.media3.common.l_2.q0);
                    builder.d = bundle.getCharSequence(androidx.media3.common.l_2.r0);
                    builder.e = bundle.getCharSequence(androidx.media3.common.l_2.s0);
                    builder.f = bundle.getCharSequence(androidx.media3.common.l_2.t0);
                    builder.g = bundle.getCharSequence(androidx.media3.common.l_2.u0);
                    byte[] byteArray = bundle.getByteArray(androidx.media3.common.l_2.x0);
                    String keyArrayType = androidx.media3.common.l_2.Q0;
                    // The byte array and its type go in together through builder.b; the type is a
                    // boxed Integer, or null when its key is absent.
                    builder.b(byteArray, bundle.containsKey(keyArrayType) ? Integer.valueOf(bundle.getInt(keyArrayType))
                            : null);
                    builder.l = (Uri) bundle.getParcelable(androidx.media3.common.l_2.y0);
                    builder.x = bundle.getCharSequence(androidx.media3.common.l_2.J0);
                    builder.y = bundle.getCharSequence(androidx.media3.common.l_2.K0);
                    builder.z = bundle.getCharSequence(androidx.media3.common.l_2.L0);
                    builder.C = bundle.getCharSequence(androidx.media3.common.l_2.O0);
                    builder.D = bundle.getCharSequence(androidx.media3.common.l_2.P0);
                    builder.E = bundle.getCharSequence(androidx.media3.common.l_2.R0);
                    builder.G = bundle.getBundle(androidx.media3.common.l_2.U0);
                    String keyH = androidx.media3.common.l_2.v0;
                    // Fields h and i are rebuilt through p_2.b.c only when the key exists and
                    // holds a non-null Bundle; otherwise the builder keeps what it had.
                    if (bundle.containsKey(keyH)) {
                        Bundle ratingBundle = bundle.getBundle(keyH);
                        if (ratingBundle != null) {
                            builder.h = (androidx.media3.common.p_2) androidx.media3.common.p_2.b.c(ratingBundle);
                        }
                    }
                    String keyI = androidx.media3.common.l_2.w0;
                    if (bundle.containsKey(keyI)) {
                        Bundle ratingBundle = bundle.getBundle(keyI);
                        if (ratingBundle != null) {
                            builder.i = (androidx.media3.common.p_2) androidx.media3.common.p_2.b.c(ratingBundle);
                        }
                    }
                    String keyM = androidx.media3.common.l_2.z0;
                    if (bundle.containsKey(keyM)) {
                        // The containsKey guards are needed because getInt and getBoolean return 0
                        // or false for a missing key, which would overwrite the builder's current
                        // value with a value nobody stored.
                        builder.m = bundle.getInt(keyM);
                    }
                    String keyN = androidx.media3.common.l_2.A0;
                    if (bundle.containsKey(keyN)) {
                        builder.n = bundle.getInt(keyN);
                    }
                    String keyO = androidx.media3.common.l_2.B0;
                    if (bundle.containsKey(keyO)) {
                        builder.o = bundle.getInt(keyO);
                    }
                    String keyP = androidx.media3.common.l_2.T0;
                    if (bundle.containsKey(keyP)) {
                        builder.p = bundle.getBoolean(keyP);
                    }
                    String keyQ = androidx.media3.common.l_2.C0;
                    if (bundle.containsKey(keyQ)) {
                        builder.q = bundle.getBoolean(keyQ);
                    }
                    String keyR = androidx.media3.common.l_2.D0;
                    if (bundle.containsKey(keyR)) {
                        builder.r = bundle.getInt(keyR);
                    }
                    String keyS = androidx.media3.common.l_2.E0;
                    if (bundle.containsKey(keyS)) {
                        builder.s = bundle.getInt(keyS);
                    }
                    String keyT = androidx.media3.common.l_2.F0;
                    if (bundle.containsKey(keyT)) {
                        builder.t = bundle.getInt(keyT);
                    }
                    String keyU = androidx.media3.common.l_2.G0;
                    if (bundle.containsKey(keyU)) {
                        builder.u = bundle.getInt(keyU);
                    }
                    String keyV = androidx.media3.common.l_2.H0;
                    if (bundle.containsKey(keyV)) {
                        builder.v = bundle.getInt(keyV);
                    }
                    String keyW = androidx.media3.common.l_2.I0;
                    if (bundle.containsKey(keyW)) {
                        builder.w = bundle.getInt(keyW);
                    }
                    String keyA = androidx.media3.common.l_2.M0;
                    if (bundle.containsKey(keyA)) {
                        builder.A = bundle.getInt(keyA);
                    }
                    String keyB = androidx.media3.common.l_2.N0;
                    if (bundle.containsKey(keyB)) {
                        builder.B = bundle.getInt(keyB);
                    }
                    String keyF = androidx.media3.common.l_2.S0;
                    if (bundle.containsKey(keyF)) {
                        builder.F = bundle.getInt(keyF);
                    }
                    return new androidx.media3.common.l_2(builder);
                }
            case 1:
                {
                    // A missing item list becomes an empty ImmutableList; a missing time reads as
                    // 0, getLong's default when no fallback is given.
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(text.TextGroup.KEY_ITEMS);
                    ImmutableList list = parcelableArrayList == null ? ImmutableList.of()
                            : util.BundleLists.fromBundleList(text.TextItem.CREATOR, parcelableArrayList);
                    long time = bundle.getLong(text.TextGroup.KEY_TIME);
                    return new text.TextGroup(time, list);
                }
            default:
                {
                    // Serves kind 2 and any value other than 0 and 1. For uid and type, the
                    // containsKey result is passed to p_2.n with its message before the int is
                    // read.
                    String uidKey = w4_2.O;
                    com.google.android.play.core.appupdate.p_2.n("uid should be set.", bundle.containsKey(uidKey));
                    int uid = bundle.getInt(uidKey);
                    String typeKey = w4_2.P;
                    com.google.android.play.core.appupdate.p_2.n("type should be set.", bundle.containsKey(typeKey));
                    int type = bundle.getInt(typeKey);
                    // Q and W default to 0 and S to the empty string, while a null or empty
                    // package name is rejected with IllegalArgumentException.
                    int valueQ = bundle.getInt(w4_2.Q, 0);
                    int valueW = bundle.getInt(w4_2.W, 0);
                    String packageName = bundle.getString(w4_2.R);
                    if (TextUtils.isEmpty(packageName)) {
                        throw new IllegalArgumentException("package name should be set.");
                    }
                    String valueS = bundle.getString(w4_2.S, "");
                    // Binder and ComponentName may stay null and only the extras fall back to
                    // Bundle.EMPTY; the constructor takes componentName before binder, the reverse
                    // of the read order.
                    IBinder binder = androidx.core.app.BundleCompat.getBinder(bundle, w4_2.U);
                    ComponentName componentName = (ComponentName) bundle.getParcelable(w4_2.T);
                    Bundle extrasBundle = bundle.getBundle(w4_2.V);
                    return new w4_2(uid, type, valueQ, valueW, packageName, valueS, componentName, binder,
                            extrasBundle == null ? Bundle.EMPTY : extrasBundle);
                }
        }
    }

    /**
     * Each call returns a new array with a fresh OggExtractor.
     */
    public final androidx.media3.extractor.Extractor[] createExtractors() {
        return new androidx.media3.extractor.Extractor[]{new androidx.media3.extractor.ogg.OggExtractor()};
    }

    @Override
    public final void f(o4_2 impl, MediaSession.MediaItemsWithStartPosition controller) {
        j4_2.C(impl, controller);
    }

    /**
     * An argument that is not an o_2.c_2 throws ClassCastException at the cast.
     */
    @Override
    public final void invoke(Object object) {
        ((androidx.media3.common.o_2.c_2) object).m();
    }

    @Override
    public final void accept(Object object) {
        ((o4_2) object).H();
    }

    /**
     * Whatever the task's outcome, the continuation returns the boxed Integer 403.
     */
    @Override
    public final Object then(tasks.Task task) {
        Object ignored = defaults.Defaults.VALUE;
        return 403;
    }

    @Override
    public final androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // Gives the same single-OggExtractor array as the no-argument overload, whatever the Uri
        // and header map hold.
        return this.createExtractors();
    }

    @Override
    public final String extract(Context context) {
        // The installer is looked up for this app's own package name, and a non-null result goes
        // through FirebaseCommonRegistrar.safeValue before it is reported.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // With no recorded installer the result is "", and the value is not made safe.
        if (installerPackageName != null) {
            return safeValue(installerPackageName);
        }
        return "";
    }

    // FirebaseCommonRegistrar keeps safeValue private (no public equivalent); it is called as it is.
    private static String safeValue(final String value) {
        try {
            // The method is looked up by name and parameter type on every call, with nothing
            // cached, and setAccessible lifts the private access check so invoke can run.
            java.lang.reflect.Method method = FirebaseCommonRegistrar.class.getDeclaredMethod("safeValue", String.class);
            method.setAccessible(true);
            // safeValue is static, so the receiver passed to invoke is null.
            return (String) method.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the method being absent from the library on the
            // classpath or safeValue itself throwing, surfaces as an unchecked
            // IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
