package androidx.compose.animation

import android.os.Parcel
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.input.pointer.PointerEventPass
import com.google.firebase.abt.component.AbtRegistrar
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import l2.h0_2

class c_2 : kb.e_2<Any?>, com.google.common.base.d_2<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        return h0_2(o as h2.b_2)
    }

    override fun e(container: kb.s_2): Any? {
        return AbtRegistrar.a(container)
    }

    companion object {
        @JvmStatic
        fun b(parcel: Parcel, descriptor: String): androidx.media3.session.k_2 {
            // Throws SecurityException when the descriptor does not match, before any binder is
            // read.
            parcel.enforceInterface(descriptor)
            return androidx.media3.session.k_2.a_2.r(parcel.readStrongBinder())
        }

        @JvmStatic
        fun <K, V> c(map: LinkedHashMap<K, ArrayList<V>>, key: K): ArrayList<V> {
            // Any list already stored under key is replaced by this new empty list, and its
            // entries are dropped from the map.
            val list = ArrayList<V>()
            map[key] = list
            return list
        }

        @JvmStatic
        fun <T> d(map: HashMap<String, o4.a_2.a_3?>, key: String?, value: o4.a_2.a_3?, capacity: Int): HashSet<T> {
            // Stores value under key, then returns a new empty set with the given initial
            // capacity.
            map[key ?: return HashSet(capacity).also { map[key as String] = value }] = value
            return HashSet(capacity)
        }

        @JvmStatic
        fun f(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
            return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun g(
            key: Int,
            content: (ComposerImpl, Int) -> Unit,
            composer: ComposerImpl,
            flag1: Boolean,
            flag2: Boolean,
            flag3: Boolean
        ) {
            // content runs first, then the three flags are passed to U in argument order.
            content(composer, key)
            composer.U(flag1)
            composer.U(flag2)
            composer.U(flag3)
        }

        @JvmStatic
        fun h(composer: ComposerImpl, flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean) {
            // The four flags reach U in exactly this order.
            composer.U(flag1)
            composer.U(flag2)
            composer.U(flag3)
            composer.U(flag4)
        }

        @JvmStatic
        fun a(scope: androidx.compose.ui.input.pointer.c_2, continuation: BaseContinuationImpl): Any? {
            // Waits for the next event on the Main pass.
            return scope.C(PointerEventPass.Main, continuation)
        }
    }
}
