/*
 * Provides a callback that rethrows each reported exception, plus static helpers for providing a
 * color, opening Compose groups, closing a fixed run of groups, concatenating strings and running
 * a block under a mutation priority.
 */
package androidx.compose.animation

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.Composer as e_2
import androidx.compose.runtime.ProvidableCompositionLocal as s_2
import androidx.compose.runtime.ProvidedValue as s0_2
import androidx.compose.ui.graphics.Color as m0_2
import kotlin.coroutines.Continuation

class i_2 : ab.a_2 {

    override fun i(exception: Exception) {
        // The exception is rethrown unchanged to the caller of i.
        throw exception
    }

    companion object {
        @JvmStatic
        fun b(value: Long, local: s_2<m0_2>): s0_2<m0_2> {
            // The Long's bits become the Color's packed ULong value unchanged.
            return local provides m0_2(value.toULong())
        }

        @JvmStatic
        fun c(composer: e_2, key1: Int, key2: Int): Any? {
            // Opens key1, then key2 nested inside it, and reads the remembered slot in the inner
            // group; the caller must close both groups.
            composer.startReplaceableGroup(key1)
            composer.startReplaceableGroup(key2)
            return composer.rememberedValue()
        }

        @JvmStatic
        fun d(first: String?, second: String?): String {
            // A null operand becomes the text null, so null and x give nullx.
            return first + second
        }

        @JvmStatic
        fun e(
            content: (e_2, Int?) -> Unit,
            composer: e_2,
            changed: Int?
        ) {
            // content runs first. The five endReplaceableGroup calls and one endNode call must
            // match groups the caller opened, in this order.
            content(composer, changed)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        @JvmStatic
        fun a(
            scope: androidx.compose.foundation.gestures.g,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            return scope.a(MutatePriority.Default, block, continuation)
        }
    }
}
