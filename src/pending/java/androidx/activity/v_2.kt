package androidx.activity

import analytics.AnalyticsCallback
import androidx.compose.foundation.interaction.k_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.z0_2
import kotlin.jvm.internal.Intrinsics
import listeners.ListenerQueue

class v_2(source: AnalyticsCallback.EventInfo, time: Long) : ListenerQueue.Event {
    override fun invoke(o: Any) {
        (o as AnalyticsCallback).onEvent()
    }

    companion object {
        @JvmStatic
        fun a(impl: ComposerImpl): k_2 {
            val interactionSource = k_2()
            impl.N0(interactionSource)
            return interactionSource
        }

        @JvmStatic
        fun b(
            function: (() -> Any?)?,
            functionName: String,
            function1: ((Any?, Any?) -> Any?)?,
            function1Name: String,
            composer: androidx.compose.runtime.e_2,
            i: Int
        ): ComposerImpl {
            // Either null function throws NullPointerException naming the given parameter, before
            // composer.p runs.
            Intrinsics.checkNotNullParameter(function, functionName)
            Intrinsics.checkNotNullParameter(function1, function1Name)
            return composer.p(i)
        }

        @JvmStatic
        fun c(ints: IntArray, i: Int, function: (UInt) -> Any?): Any? {
            // toUInt keeps the bits, so -1 is passed as 4294967295; an out-of-range i throws
            // before function runs.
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
            // Strings are appended in argument order, and the builder is returned so callers can
            // keep appending.
            return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5)
        }

        @JvmStatic
        fun e(i: Int, lambda: ComposableLambdaImpl, scope: z0_2, composer: ComposerImpl, key: Int) {
            // The lambda runs before composer.e is called with key.
            lambda.invoke(scope, composer, i)
            composer.e(key)
        }

        @JvmStatic
        fun f(e: Throwable) {
            throw NullPointerException()
        }
    }
}
