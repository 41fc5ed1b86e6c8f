/*
 * Rebuilds Media3 objects from Bundles, turns a database cursor into a list of TransportContext
 * values, and also acts as an ADTS extractor factory, a minSdkVersion reporter and several small
 * callbacks. The methods share no mutable state. kind is fixed in the constructor and read only by
 * c(Bundle), where 0, 1, 2 and 4 each pick a type and any other value takes the default branch.
 */
package app.parcel;

import com.google.android.datatransport.runtime.TransportContext;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Base64;

import androidx.media3.common.t_2;
import androidx.media3.common.x_2;
import androidx.media3.session.i4_2;
import androidx.media3.session.k4;
import androidx.media3.session.o4_2;
import androidx.media3.session.s2_2;
import androidx.media3.session.s4;
import androidx.media3.session.u4_2;

import tracks.TrackGroups;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.ixdevia.abookpro.billing.BillingManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BundleDispatcher implements androidx.media3.common.Bundleable.Creator, androidx.media3.extractor.ExtractorsFactory, i4_2.c_2,
        androidx.media3.common.util.Consumer, eventstore.EventStore.Function, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, tasks.SuccessContinuation,
        com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final int kind;

    public BundleDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        // Column 0 is never read; columns 1, 2 and 3 must hold the backend name, the integer
        // priority and the Base64 extras, so any query feeding this has to keep that layout.
        Cursor cursor = (Cursor) object;
        com.google.android.datatransport.Encoding defaultEncoding = eventstore.EventStore.DEFAULT_ENCODING;
        ArrayList list = new ArrayList<>();
        // Reads from the cursor's current position to its end and leaves the cursor open, so the
        // caller still owns and closes it; an empty cursor returns an empty list.
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2)));
            String string = cursor.getString(3);
            // Flag 0 is Base64.DEFAULT. A null column gives null extras rather than an empty
            // array, and text that is not valid Base64 makes decode throw
            // IllegalArgumentException.
            builder.setExtras(string == null ? null : Base64.decode(string, 0));
            list.add(builder.build());
        }
        return list;
    }

    public final androidx.media3.extractor.Extractor[] createExtractors() {
        return new androidx.media3.extractor.Extractor[]{new androidx.media3.extractor.ts.AdtsExtractor()};
    }

    @Override
    public final androidx.media3.common.Bundleable c(Bundle bundle) {
        switch (kind) {
            case 0:
                // Each value falls back when its key is missing: the longs to
                // -9223372036854775807L, which is Long.MIN_VALUE + 1, and the floats to
                // -3.4028235E38F, which is -Float.MAX_VALUE, so no key is required.
                return new androidx.media3.common.k_2.e_2(bundle.getLong(androidx.media3.common.k_2.e_2.y,
                        -9223372036854775807L), bundle.getLong(androidx.media3.common.k_2.e_2.z, -9223372036854775807L),
                        bundle.getLong(androidx.media3.common.k_2.e_2.N, -9223372036854775807L),
                        bundle.getFloat(androidx.media3.common.k_2.e_2.O, -3.4028235E38F),
                        bundle.getFloat(androidx.media3.common.k_2.e_2.P, -3.4028235E38F));
            case 1:
                {
                    // Missing ints read as 0 and the float as 1.0F; the float is read last but
                    // passed first to the x_2 constructor.
                    int i = bundle.getInt(x_2.x, 0);
                    int j = bundle.getInt(x_2.y, 0);
                    int k = bundle.getInt(x_2.z, 0);
                    float f = bundle.getFloat(x_2.N, 1.0F);
                    return new x_2(f, i, j, k);
                }
            case 2:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroups.KEY_GROUPS);
                    TrackGroups groups;
                    // A Bundle without the groups list yields an empty TrackGroups, never null.
                    if (parcelableArrayList == null) {
                        t_2[] items = new t_2[0];
                        groups = new TrackGroups(items);
                    } else {
                        t_2[] items = (t_2[]) util.BundleLists.fromBundleList(t_2.z, parcelableArrayList)
                                .toArray(new t_2[0]);
                        groups = new TrackGroups(items);
                    }
                    return groups;
                }
            case 4:
                {
                    int i = bundle.getInt(androidx.media3.session.h_2.O, 0);
                    int j = bundle.getInt(androidx.media3.session.h_2.W, 0);
                    // The binder key is required: queryLocalInterface below is called on it
                    // without a null check, so a Bundle lacking it throws NullPointerException.
                    IBinder binder = androidx.core.app.BundleCompat.getBinder(bundle, androidx.media3.session.h_2.P);
                    PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable(androidx.media3.session.h_2.Q);
                    Bundle stateBundle = bundle.getBundle(androidx.media3.session.h_2.R);
                    s4 state = stateBundle == null ? s4.b : (s4) s4.v.c(stateBundle);
                    Bundle commandsBundle = bundle.getBundle(androidx.media3.session.h_2.T);
                    androidx.media3.common.o_2.a_2 commands = commandsBundle == null
                            ? androidx.media3.common.o_2.a_2.b
                            : (androidx.media3.common.o_2.a_2) androidx.media3.common.o_2.a_2.v.c(commandsBundle);
                    // Key T fills commands and key S fills otherCommands, and the constructor
                    // takes otherCommands before commands; keep both orders in step when editing.
                    Bundle otherCommandsBundle = bundle.getBundle(androidx.media3.session.h_2.S);
                    androidx.media3.common.o_2.a_2 otherCommands = otherCommandsBundle == null
                            ? androidx.media3.common.o_2.a_2.b
                            : (androidx.media3.common.o_2.a_2) androidx.media3.common.o_2.a_2.v.c(otherCommandsBundle);
                    Bundle extrasBundle = bundle.getBundle(androidx.media3.session.h_2.U);
                    Bundle infoBundle = bundle.getBundle(androidx.media3.session.h_2.V);
                    k4 info = infoBundle == null ? k4.j0 : (k4) k4.O0.c(infoBundle);
                    int stubValue = androidx.media3.session.l_2.a_2.a;
                    // A binder from this process already implements l_2 and is used as it is; a
                    // remote binder is wrapped in a new l_2.a_2.a_3.
                    IInterface localInterface = binder.queryLocalInterface("androidx.media3.session.IMediaSession");
                    androidx.media3.session.l_2 session = localInterface instanceof androidx.media3.session.l_2
                            ? (androidx.media3.session.l_2) localInterface
                            : new androidx.media3.session.l_2.a_2.a_3(binder);
                    Bundle extras = extrasBundle == null ? Bundle.EMPTY : extrasBundle;
                    return new androidx.media3.session.h_2(i, j, session, pendingIntent, state, otherCommands, commands,
                            extras, info);
                }
            // Covers kind 3 and any value other than 0, 1, 2 and 4. A missing int gives -1 and
            // missing extras give Bundle.EMPTY. A missing time takes SystemClock.elapsedRealtime()
            // at the moment of the call, so two reads of one such Bundle can differ.
            default:
                {
                    int i = bundle.getInt(u4_2.v, -1);
                    Bundle extrasBundle = bundle.getBundle(u4_2.w);
                    long time = bundle.getLong(u4_2.x, SystemClock.elapsedRealtime());
                    Bundle extras = extrasBundle == null ? Bundle.EMPTY : extrasBundle;
                    return new u4_2(i, time, extras);
                }
        }
    }

    @Override
    public final String extract(Context context) {
        // Reports the app's minSdkVersion as text, so 21 becomes "21". This happens only on API 24
        // and later, where ApplicationInfo has that field; older devices or a null ApplicationInfo
        // give the empty string.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            int minimumSdk = 24;
            if (sdkInt >= minimumSdk) {
                String string = String.valueOf(applicationInfo.minSdkVersion);
                return string;
            }
        }
        return "";
    }

    @Override
    public final void accept(Object object) {
        ((o4_2) object).r0();
    }

    @Override
    public final androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return this.createExtractors();
    }

    @Override
    public final void e(o4_2 impl, s2_2.d_2 controller, List list) {
        int ignored = i4_2.z;
        impl.o0(list);
    }

    /**
     * Whatever the fetch response holds, the continuation yields an already completed Task with a
     * null result; an argument of another type throws ClassCastException at the cast.
     */
    @Override
    public final tasks.Task then(Object object) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) object;
        return tasks.Tasks.completed(null);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        BillingManagerImpl.logPurchaseUpdateResult(result);
    }
}
