package androidx.compose.animation

import android.content.ComponentName
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.JsonReader
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.ComposerImpl
import androidx.media3.session.x4_2
import com.google.android.gms.internal.ads.jd_2
import java.io.IOException
import kotlin.jvm.internal.Intrinsics

class f() : h2.j_2.b_2<Any?>,
    h2.e_2<Any?>,
    androidx.media3.common.d_2.a_2<androidx.media3.common.d_2>,
    x6.g,
    rb.a_2.a_3<Any?>,
    h2.j_2.a_2<Any?> {

    constructor(listener: l2.b_2.a_2, flag: Boolean) : this()

    override fun c(bundle: Bundle): androidx.media3.common.d_2 {
        val legacyTokenBundle = bundle.getBundle(x4_2.y)
        val token: MediaSessionCompat.Token?
        if (legacyTokenBundle != null) {
            // The class loader must be set before reading the token, or MediaSessionCompat.Token
            // cannot be unparcelled.
            legacyTokenBundle.classLoader = MediaSessionCompat.Token::class.java.classLoader
            val session = android.support.v4.media.session.b_2.a_2.r(
                b1.i_2.a(legacyTokenBundle, "android.support.v4.media.session.EXTRA_BINDER")
            )
            val parcelableToken: w4.c_2? = w4.a_2.a(legacyTokenBundle)
            val parcelable =
                legacyTokenBundle.getParcelable<MediaSessionCompat.Token>("android.support.v4.media.session.TOKEN")
            // A token is built only when the parceled token exists. The session binder alone
            // yields null.
            token = if (parcelable != null) {
                MediaSessionCompat.Token(parcelable.b, session, parcelableToken)
            } else {
                null
            }
        } else {
            token = null
        }
        val uidKey = x4_2.z
        // Presence is checked first, because getInt returns 0 for a missing key and a real uid of
        // 0 would be indistinguishable.
        com.google.android.play.core.appupdate.p_2.n("uid should be set.", bundle.containsKey(uidKey))
        val uid = bundle.getInt(uidKey)
        val typeKey = x4_2.N
        // Type gets the same presence check as uid, for the same reason.
        com.google.android.play.core.appupdate.p_2.n("type should be set.", bundle.containsKey(typeKey))
        val type = bundle.getInt(typeKey)
        val componentName = bundle.getParcelable<ComponentName>(x4_2.O)
        val packageName = bundle.getString(x4_2.P)
        // isEmpty rejects both a missing and an empty package name.
        if (TextUtils.isEmpty(packageName)) {
            throw IllegalArgumentException("package name should be set.")
        }
        val extras = bundle.getBundle(x4_2.Q)
        // Missing extras become Bundle.EMPTY, so extras are never null.
        return x4_2(token, uid, type, componentName, packageName, extras ?: Bundle.EMPTY)
    }

    override fun invoke(o: Any?) {
        val listener = o as l2.b_2
        // Y runs before f0.
        listener.Y()
        listener.f0()
    }

    override fun a(e: Exception) {}

    override fun accept(o: Any?) {
        (o as androidx.media3.exoplayer.drm.b_2.a_2).a()
    }

    @Throws(IOException::class)
    override fun b(reader: JsonReader): Any? {
        return rb.a_2.b(reader)
    }

    override fun d(o: Any?, flags: androidx.media3.common.g) {
        o as l2.b_2
    }

    companion object {
        @JvmStatic
        fun f(
            composer: ComposerImpl,
            startKey: Int,
            alignment: androidx.compose.ui.b_2,
            flag: Boolean,
            boxComposer: ComposerImpl,
            endKey: Int
        ): androidx.compose.ui.layout.c0_2 {
            // Opens the startKey group, builds the box measure policy, then opens endKey. The
            // caller must close both groups.
            composer.e(startKey)
            val measurePolicy = BoxKt.c(alignment, flag, boxComposer)
            composer.e(endKey)
            return measurePolicy
        }

        @JvmStatic
        fun g(data: Parcel, reply: Parcel): b9.a_2 {
            // The binder is read from data before reply is touched.
            val binderInterface = b9.a_2.a_3.A0(data.readStrongBinder())
            jd_2.b(reply)
            return binderInterface
        }

        @JvmStatic
        fun <T> h(component: uc.p_2, id: Int): bg.a_2<T> {
            return dagger.internal.a_2.a(uc.p_2.a_2<T>(component, id))
        }

        @JvmStatic
        fun i(array: ShortArray, index: Int, function: (UShort) -> Any?): Any? {
            // Reinterprets the bits as unsigned. For example, a stored -1 is passed as 65535.
            return function(array[index].toUShort())
        }

        @JvmStatic
        fun j(
            number: Number,
            modifier: androidx.compose.ui.d_2?,
            paramName: String,
            composer: androidx.compose.runtime.e_2,
            key: Int
        ) {
            number.toInt()
            // Throws when modifier is null, naming paramName in the message.
            Intrinsics.checkNotNullParameter(modifier, paramName)
            composer.e(key)
        }

        @JvmStatic
        fun e(
            previous: androidx.compose.runtime.snapshots.x_2,
            current: androidx.compose.runtime.snapshots.x_2,
            applied: androidx.compose.runtime.snapshots.x_2
        ) {
        }

        @JvmStatic
        fun k(unit: Unit) {
            // Always throws, whatever the argument.
            throw NullPointerException()
        }
    }
}
