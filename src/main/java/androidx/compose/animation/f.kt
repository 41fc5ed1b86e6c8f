/*
 * Rebuilds a media session token object from a Bundle and implements several callback interfaces
 * with one-line bodies that cast and forward or do nothing. The companion gathers static helpers
 * for Compose group bookkeeping, reading binders from parcels, cached dependency providers and
 * unsigned reads from short arrays. The private top-level function reaches Box's measure policy
 * through reflection, passing 0 as the changed flags.
 */
package androidx.compose.animation

import android.content.ComponentName
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.JsonReader
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.core.app.BundleCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.util.Consumer
import androidx.versionedparcelable.ParcelUtils
import androidx.versionedparcelable.VersionedParcelable
import android.support.v4.media.session.IMediaSession
import app.di.AppComponent
import com.google.android.gms.dynamic.IObjectWrapper
import dagger.internal.DoubleCheck
import javax.inject.Provider
import androidx.media3.session.x4_2
import com.google.android.gms.internal.ads.jd_2
import java.io.IOException
import kotlin.jvm.internal.Intrinsics

class f() : tasks2.j_2.b_2,
    Consumer<Any>,
    androidx.media3.common.Bundleable.Creator<androidx.media3.common.Bundleable>,
    x6.g,
    rb.a_2.a_3<Any?>,
    tasks2.j_2.a_2 {

    constructor(listener: l2.b_2.a_2, flag: Boolean) : this()

    /**
     * The legacy session token is optional. The uid and type keys are checked for presence, the
     * package name must be non-empty, and missing extras become Bundle.EMPTY.
     */
    override fun c(bundle: Bundle): androidx.media3.common.Bundleable {
        val legacyTokenBundle = bundle.getBundle(x4_2.y)
        val token: MediaSessionCompat.Token?
        if (legacyTokenBundle != null) {
            // The class loader must be set before getParcelable so the Token class can be
            // unparcelled from this bundle.
            legacyTokenBundle.classLoader = MediaSessionCompat.Token::class.java.classLoader
            val session = IMediaSession.Stub.asInterface(
                BundleCompat.getBinder(legacyTokenBundle, "android.support.v4.media.session.EXTRA_BINDER")
            )
            val parcelableToken: VersionedParcelable? =
                ParcelUtils.getVersionedParcelable(legacyTokenBundle, "android.support.v4.media.session.SESSION_TOKEN2")
            val parcelable =
                legacyTokenBundle.getParcelable<MediaSessionCompat.Token>("android.support.v4.media.session.TOKEN")
            // A token is built only when the TOKEN entry exists; the binder and versioned token
            // are attached to it, and without that entry both are dropped.
            token = if (parcelable != null) {
                MediaSessionCompat.Token.fromToken(parcelable.token, session).also { it.session2Token = parcelableToken }
            } else {
                null
            }
        } else {
            token = null
        }
        val uidKey = x4_2.z
        com.google.android.play.core.appupdate.p_2.n("uid should be set.", bundle.containsKey(uidKey))
        // getInt returns 0 for a missing key, so presence is checked separately first.
        val uid = bundle.getInt(uidKey)
        val typeKey = x4_2.N
        com.google.android.play.core.appupdate.p_2.n("type should be set.", bundle.containsKey(typeKey))
        val type = bundle.getInt(typeKey)
        val componentName = bundle.getParcelable<ComponentName>(x4_2.O)
        val packageName = bundle.getString(x4_2.P)
        // isEmpty is true for both null and an empty string.
        if (TextUtils.isEmpty(packageName)) {
            throw IllegalArgumentException("package name should be set.")
        }
        val extras = bundle.getBundle(x4_2.Q)
        return x4_2(token, uid, type, componentName, packageName, extras ?: Bundle.EMPTY)
    }

    override fun invoke(o: Any?) {
        val listener = o as l2.b_2
        listener.Y()
        listener.f0()
    }

    override fun a(e: Exception) {}

    override fun accept(o: Any) {
        (o as androidx.media3.exoplayer.drm.b_2.a_2).a()
    }

    @Throws(IOException::class)
    override fun b(reader: JsonReader): Any? {
        return rb.a_2.b(reader)
    }

    override fun d(o: Any?, flags: FlagSet) {
        // Only checks the type: a null or any other type throws.
        o as l2.b_2
    }

    companion object {
        @JvmStatic
        fun f(
            composer: ComposerImpl,
            startKey: Int,
            alignment: BiasAlignment,
            flag: Boolean,
            boxComposer: ComposerImpl,
            endKey: Int
        ): MeasurePolicy {
            // Opens the startKey group, remembers the policy through boxComposer, then opens the
            // endKey group and leaves both open for the caller to close.
            composer.startReplaceableGroup(startKey)
            val measurePolicy = rememberBoxMeasurePolicy(alignment, flag, boxComposer)
            composer.startReplaceableGroup(endKey)
            return measurePolicy
        }

        @JvmStatic
        fun g(data: Parcel, reply: Parcel): IObjectWrapper {
            val binderInterface = IObjectWrapper.Stub.asInterface(data.readStrongBinder())
            jd_2.b(reply)
            return binderInterface
        }

        @JvmStatic
        fun <T> h(component: AppComponent, id: Int): Provider<T> {
            // DoubleCheck makes the provider build the instance once, on the first get, and return
            // that same instance afterwards.
            return DoubleCheck.provider(AppComponent.SwitchingProvider<T>(component, id))
        }

        @JvmStatic
        fun i(array: ShortArray, index: Int, function: (UShort) -> Any?): Any? {
            // The short is reinterpreted as unsigned, so -1 is passed as 65535.
            return function(array[index].toUShort())
        }

        @JvmStatic
        fun j(
            number: Number,
            modifier: Modifier?,
            paramName: String,
            composer: ComposerImpl,
            key: Int
        ) {
            // The conversion result is discarded; a null modifier throws before the group opens,
            // with paramName in the message.
            number.toInt()
            Intrinsics.checkNotNullParameter(modifier, paramName)
            composer.startReplaceableGroup(key)
        }

        @JvmStatic
        fun e(
            previous: StateRecord,
            current: StateRecord,
            applied: StateRecord
        ) {
        }

        @JvmStatic
        fun k(unit: Unit) {
            // Throws on every call, whatever the argument.
            throw NullPointerException()
        }
    }
}

/** Compose's composable rememberBoxMeasurePolicy, called in its compiled form (with the composer). */
private fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: ComposerImpl): MeasurePolicy =
    Class.forName("androidx.compose.foundation.layout.BoxKt").getMethod(
        "rememberBoxMeasurePolicy", Alignment::class.java, Boolean::class.javaPrimitiveType,
        ComposerImpl::class.java, Int::class.javaPrimitiveType
    ).invoke(null, alignment, propagateMinConstraints, composer, 0) as MeasurePolicy
