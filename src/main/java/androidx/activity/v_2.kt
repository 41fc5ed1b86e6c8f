/*
 * Event type whose invoke casts the listener to AnalyticsCallback and calls onEvent, plus static
 * helpers around Compose composer calls: they store a new interaction source, null-check two
 * functions before starting a restart group, apply a function to an unsigned array element, chain
 * strings into one builder, and run a composable lambda before opening a replaceable group.
 */
package androidx.activity

import analytics.AnalyticsCallback
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource as k_2
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaImpl
import androidx.compose.runtime.z0_2
import kotlin.jvm.internal.Intrinsics
import listeners.ListenerQueue

class v_2(source: AnalyticsCallback.EventInfo, time: Long) : ListenerQueue.Event {
    override fun invoke(o: Any) {
        (o as AnalyticsCallback).onEvent()
    }

    companion object {
        /**
         * Stores a fresh MutableInteractionSource in the composer's current remembered slot and
         * returns that same instance.
         */
        @JvmStatic
        fun a(impl: ComposerImpl): k_2 {
            val interactionSource = MutableInteractionSource()
            impl.updateRememberedValue(interactionSource)
            return interactionSource
        }

        @JvmStatic
        fun b(
            function: (() -> Any?)?,
            functionName: String,
            function1: ((Any?, Any?) -> Any?)?,
            function1Name: String,
            composer: ComposerImpl,
            i: Int
        ): ComposerImpl {
            // Either null function throws NullPointerException naming the given parameter, before
            // composer.startRestartGroup runs.
            Intrinsics.checkNotNullParameter(function, functionName)
            Intrinsics.checkNotNullParameter(function1, function1Name)
            return composer.startRestartGroup(i)
        }

        /**
         * Reinterprets the element's bits as unsigned: ints[i] = -1 reaches function as
         * 4294967295u, and an out-of-range i throws ArrayIndexOutOfBoundsException before function
         * runs.
         */
        @JvmStatic
        fun c(ints: IntArray, i: Int, function: (UInt) -> Any?): Any? {
            return function(ints[i].toUInt())
        }

        @JvmStatic
        fun d(
            str1: String,
            str2: String,
            str3: String,
            str4: String,
            str5: String
        ): StringBuilder {
            // Appends in argument order, so d("a", "b", "c", "d", "e") holds "abcde".
            return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5)
        }

        @JvmStatic
        fun e(i: Int, lambda: ComposableLambdaImpl, scope: z0_2, composer: ComposerImpl, key: Int) {
            // The lambda runs before composer.startReplaceableGroup is called with key.
            lambda.invoke(scope, composer, i)
            composer.startReplaceableGroup(key)
        }

        @JvmStatic
        fun f(e: Throwable) {
            throw NullPointerException()
        }
    }
}
