// BaseContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.animation

import android.os.Parcel
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import com.google.firebase.abt.component.AbtRegistrar
import androidx.media3.common.util.Clock
import androidx.media3.session.IMediaController
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector as h0_2

/**
 * Each override forwards straight to another API; the companion holds separate static helpers.
 */
class c_2 : ComponentFactory<Any?>, com.google.common.base.Function<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        // An input that is not a Clock fails with ClassCastException.
        return h0_2(o as Clock)
    }

    override fun create(container: ComponentContainer): Any? {
        // A fresh AbtRegistrar is created on each call, and only the factory of its first
        // registered component is used.
        return AbtRegistrar().components[0].factory.create(container)
    }

    companion object {
        @JvmStatic
        fun b(parcel: Parcel, descriptor: String): IMediaController {
            // The interface token must be checked before the binder is read, because both come in
            // order from the parcel's current position; a mismatch stops the read with an
            // exception.
            parcel.enforceInterface(descriptor)
            return IMediaController.Stub.asInterface(parcel.readStrongBinder())
        }

        @JvmStatic
        fun <K, V> c(map: LinkedHashMap<K, ArrayList<V>>, key: K): ArrayList<V> {
            // Always stores a new empty list under key, replacing any list already there, and
            // returns that same list so the caller can fill it.
            val list = ArrayList<V>()
            map[key] = list
            return list
        }

        @JvmStatic
        fun <T> d(map: HashMap<String, o4.a_2.a_3?>, key: String?, value: o4.a_2.a_3?, capacity: Int): HashSet<T> {
            (map as HashMap<String?, o4.a_2.a_3?>)[key] = value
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
            // content runs before any group closes; the three flags then close groups in argument
            // order, a node for true and a replaceable group for false.
            content(composer, key)
            composer.U(flag1)
            composer.U(flag2)
            composer.U(flag3)
        }

        @JvmStatic
        fun h(composer: ComposerImpl, flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean) {
            // Same closing rule as g, for four groups and without running any content first.
            composer.U(flag1)
            composer.U(flag2)
            composer.U(flag3)
            composer.U(flag4)
        }

        @JvmStatic
        fun a(scope: AwaitPointerEventScope, continuation: BaseContinuationImpl): Any? {
            // Waits for the next event in the Main pass; returns the event if one is ready,
            // otherwise COROUTINE_SUSPENDED, and later resumes continuation.
            return scope.C(PointerEventPass.Main, continuation)
        }
    }
}

/** Composer's end of a group (ComposerImpl's end(isNode)): a node group when [isNode], else a replaceable group. */
private fun ComposerImpl.U(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** awaitPointerEvent(pass) resumed through [continuation]; COROUTINE_SUSPENDED while it waits. */
@Suppress("UNCHECKED_CAST")
private fun AwaitPointerEventScope.C(pass: PointerEventPass, continuation: Continuation<Any?>): Any? =
    (waitForEvent(pass)).startCoroutineUninterceptedOrReturn(this, continuation as Continuation<PointerEvent>)

/**
 * Wrapped in a suspend lambda so C can start it directly on the given continuation.
 */
private fun waitForEvent(pass: PointerEventPass): suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
