// Compose UI keeps its intrinsic measurables and their enums internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.MeasurePolicy as c0_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import listeners.ListenerQueue as ListenerGroup
import analytics.AnalyticsCallback as PlaybackListener
import sizing.ConstraintPacking

/**
 * Notifies a [PlaybackListener]; the companion holds string building and
 * intrinsic measurement helpers.
 */
class f(eventInfo: PlaybackListener.EventInfo?, i: Int, j: Int) : ListenerGroup.Event {

    /**
     * Only the listener is used here; it must be a PlaybackListener or the cast throws
     * ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onPlaybackEvent()
    }

    companion object {
        /**
         * Appends to the caller's builder, so the result includes whatever it already held and the
         * builder keeps the new text; a null argument appends "null", e.g. builder "a" with "b"
         * and null gives "abnull".
         */
        @JvmStatic
        fun e(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        /**
         * Same as e with a third part: builder "x" with "1", "2", "3" returns "x123".
         */
        @JvmStatic
        fun f(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        /**
         * Returns the builder rather than a String so callers can keep appending, e.g. g("w=", 4,
         * ", h=", 2, "") builds "w=4, h=2".
         */
        @JvmStatic
        fun g(first: String, i: Int, second: String?, j: Int, third: String?): StringBuilder {
            return StringBuilder(first).append(i).append(second).append(j).append(third)
        }

        /** Measures the children at their max intrinsic height for the given width and returns the height. */
        @JvmStatic
        fun a(policy: c0_2, scope: androidx.compose.ui.layout.i_2, measurables: List<*>, width: Int): Int {
            // The list is presized to the input count; an element that is not an h_2 fails the
            // cast, and an empty input measures the policy with no children.
            val list = ArrayList<androidx.compose.ui.layout.d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.h_2
                list.add(androidx.compose.ui.layout.d_2(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
            }
            // The width goes in as the first argument with 0 for the second and 13 as given; c
            // packs the same way, while b and d put the height second with 7.
            val constraints = ConstraintPacking.pack(width, 0, 13)
            // Only the height of the measure result is read; its width is discarded.
            return policy.a(androidx.compose.ui.layout.j_2(scope, scope.layoutDirection), list, constraints).height
        }

        /** Measures the children at their max intrinsic width for the given height and returns the width. */
        @JvmStatic
        fun b(policy: c0_2, scope: androidx.compose.ui.layout.i_2, measurables: List<*>, height: Int): Int {
            val list = ArrayList<androidx.compose.ui.layout.d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.h_2
                list.add(androidx.compose.ui.layout.d_2(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
            }
            val constraints = ConstraintPacking.pack(0, height, 7)
            // As in a but crosswise: only the width of the result is returned.
            return policy.a(androidx.compose.ui.layout.j_2(scope, scope.layoutDirection), list, constraints).width
        }

        /** Measures the children at their min intrinsic height for the given width and returns the height. */
        @JvmStatic
        fun c(policy: c0_2, scope: androidx.compose.ui.layout.i_2, measurables: List<*>, width: Int): Int {
            val list = ArrayList<androidx.compose.ui.layout.d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.h_2
                // Differs from a only in requesting IntrinsicMinMax.Min.
                list.add(androidx.compose.ui.layout.d_2(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
            }
            val constraints = ConstraintPacking.pack(width, 0, 13)
            return policy.a(androidx.compose.ui.layout.j_2(scope, scope.layoutDirection), list, constraints).height
        }

        /** Measures the children at their min intrinsic width for the given height and returns the width. */
        @JvmStatic
        fun d(policy: c0_2, scope: androidx.compose.ui.layout.i_2, measurables: List<*>, height: Int): Int {
            val list = ArrayList<androidx.compose.ui.layout.d_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.h_2
                list.add(androidx.compose.ui.layout.d_2(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
            }
            val constraints = ConstraintPacking.pack(0, height, 7)
            return policy.a(androidx.compose.ui.layout.j_2(scope, scope.layoutDirection), list, constraints).width
        }
    }
}

/**
 * Inside with(this) the call resolves to the policy's own MeasureScope.measure extension member,
 * so a runs this policy's measure with scope as receiver.
 */
private fun c0_2.a(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints) =
    with(this) { scope.measure(measurables, constraints) }
