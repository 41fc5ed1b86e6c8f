// IntSize's packed value and LayoutModifierWithPassThroughIntrinsics are internal to Compose
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as l1_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope as f0_2
import androidx.compose.ui.layout.ParentDataModifier as p0_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.LayoutModifierWithPassThroughIntrinsics as v_2
import androidx.compose.animation.SizeTransform as y_2

/**
 * Exposes the current segment of transition as its own Transition.Segment and keeps per-state
 * content sizes in d, which SizeModifier reads to animate the layout size.
 */
class AnimatedContentScope<S>(
    @JvmField val transition: Transition<S>,
    @JvmField var contentAlignment: Alignment,
    layoutDirection: LayoutDirection
) : Transition.Segment<S> {

    /**
     * Both accessors read transition.segment on every call, so they follow the segment as the
     * transition moves on instead of keeping a snapshot.
     */
    fun c(): S = transition.segment.targetState

    fun a(): S = transition.segment.initialState

    override val initialState: S get() = a()

    override val targetState: S get() = c()

    /**
     * True only when both states equal the current segment's ends under ==; a segment from 1 to 2
     * matches b(1, 2) but not b(2, 1).
     */
    fun b(initial: S, target: S) = initial == a() && target == c()

    /**
     * Starts as IntSize(0L), a zero width and height.
     */
    @JvmField
    val c: MutableState<IntSize> = mutableStateOf(IntSize(0L))

    // Size animation created by the most recent measure pass.
    @JvmField
    var e: l1_2<IntSize>? = null

    // Size states keyed by the transition state they belong to.
    @JvmField
    val d = LinkedHashMap<S, l1_2<IntSize>>()

    /**
     * Layout modifier that animates the content size between the sizes stored for the segment's
     * initial and target states, and places the content with [contentAlignment].
     */
    inner class SizeModifier(
        @JvmField val sizeAnimation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>,
        sizeTransform: l1_2<y_2?>
    ) : v_2() {
        @JvmField
        val sizeTransform: l1_2<y_2?> = sizeTransform

        // Measures the child with the incoming constraints, then reports the animated size instead
        // of the child's own, so the box can be larger or smaller than the content while the
        // animation runs.
        override fun f0_2.measure(
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            val placeable = measurable.measure(constraints)
            // animate gets a spec factory and a per-state target lookup, so each transition state
            // maps to the size stored for it in d.
            val size = sizeAnimation.animate(
                {
                    // A state with no entry in d counts as packed 0L, a zero size, when choosing
                    // the spec.
                    val initialSize = this@AnimatedContentScope.d[this.initialState]?.value?.packedValue ?: 0L
                    val targetSize = this@AnimatedContentScope.d[this.targetState]?.value?.packedValue ?: 0L
                    // Without a size transform, a default spring() is used
                    // instead.
                    sizeTransform.value?.createAnimationSpec(IntSize(initialSize), IntSize(targetSize))
                        ?: spring()
                },
                { IntSize(this@AnimatedContentScope.d[it]?.value?.packedValue ?: 0L) }
            ).also {
                // Overwritten on every measure pass, so e holds only the animation from the latest
                // pass.
                this@AnimatedContentScope.e = it
            }

            // Alignment always uses LayoutDirection.Ltr; with Center, a 100x50 child in a 200x100
            // box gets offset (50, 25).
            val offset = contentAlignment.align(
                IntSize(placeable.width, placeable.height),
                size.value, LayoutDirection.Ltr
            )
            // The high 32 bits of the packed value hold the width, so a 300x200 size yields 300
            // here and 200 from height.
            return layout(
                (size.value.packedValue shr 32).toInt(),
                size.value.height
            ) {
                placeable.place(offset)
            }
        }
    }

    // Parent data telling whether a child belongs to the target state.
    class ChildData(@JvmField var isTarget: Boolean) : p0_2 {
        /**
         * Ignores the incoming parentData and returns this instance, so this ChildData replaces
         * whatever a preceding modifier set.
         */
        override fun Density.modifyParentData(
            parentData: Any?
        ): ChildData {
            return this@ChildData
        }

        /**
         * Equality uses isTarget only, and hashCode maps true to 1 and false to 0 to stay
         * consistent with it.
         */
        override fun equals(other: Any?): Boolean {
            val otherModifierChildData = other as? ChildData ?: return false
            return isTarget == otherModifierChildData.isTarget
        }

        override fun hashCode(): Int {
            return if (isTarget) 1 else 0
        }

        override fun toString(): String {
            return "ChildData(isTarget=$isTarget)"
        }
    }
}
