package androidx.compose.animation

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.s0_2
import androidx.compose.ui.graphics.m0_2
import kotlin.coroutines.Continuation

class i_2 : ab.a_2 {

    override fun i(exception: Exception) {
        // Rethrows the same exception object without wrapping it.
        throw exception
    }

    companion object {
        @JvmStatic
        fun b(value: Long, local: androidx.compose.runtime.s_2<m0_2>): s0_2<m0_2> {
            // The raw value is wrapped in m0_2 before it is provided.
            return local.b(m0_2(value))
        }

        @JvmStatic
        fun c(composer: androidx.compose.runtime.e_2, key1: Int, key2: Int): Any? {
            composer.e(key1)
            composer.e(key2)
            return composer.f()
        }

        @JvmStatic
        fun d(first: String?, second: String?): String {
            // Null halves become the text "null". For example, d(null, "x") returns "nullx".
            return first + second
        }

        @JvmStatic
        fun e(
            content: (androidx.compose.runtime.e_2, Int?) -> Unit,
            composer: androidx.compose.runtime.e_2,
            changed: Int?
        ) {
            // content runs first. The five G calls and one H call must match groups the caller
            // opened, in this order.
            content(composer, changed)
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }

        @JvmStatic
        fun a(
            scope: androidx.compose.foundation.gestures.g,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // Runs the block at Default mutate priority.
            return scope.a(MutatePriority.Default, block, continuation)
        }
    }
}
