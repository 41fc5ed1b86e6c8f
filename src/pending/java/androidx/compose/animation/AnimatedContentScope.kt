package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BackgroundKt
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.z0_2
import androidx.compose.ui.layout.f0_2
import androidx.compose.ui.layout.p0_2
import androidx.compose.ui.layout.r0_2
import androidx.compose.ui.unit.LayoutDirection

/**
 * Scope whose initial and target states are read from the transition's current segment.
 */
class AnimatedContentScope<S>(
    @JvmField val transition: Transition<S>,
    @JvmField var contentAlignment: androidx.compose.ui.a_2,
    layoutDirection: LayoutDirection
) : Transition.b_2<S> {

    override fun c(): S = transition.c().c()

    override fun a(): S = transition.c().a()

    /**
     * True only when both ends match the current segment exactly, in the same order.
     */
    override fun b(initial: S, target: S) = initial == a() && target == c()

    @JvmField
    val c: ParcelableSnapshotMutableState = BackgroundKt.z(s0.k_2(0L))

    // Size animation created by the most recent measure pass.
    @JvmField
    var e: l1_2<s0.k_2>? = null

    // Size states keyed by the transition state they belong to.
    @JvmField
    val d = LinkedHashMap<S, l1_2<s0.k_2>>()

    /**
     * Layout modifier that animates the content size between the sizes stored for the segment's
     * initial and target states, and places the content with [contentAlignment].
     */
    inner class SizeModifier(
        @JvmField val sizeAnimation: Transition<S>.a_2<s0.k_2, androidx.compose.animation.core.i_2>,
        sizeTransform: i0_2<y_2?>
    ) : v_2() {
        @JvmField
        val sizeTransform: l1_2<y_2?> = sizeTransform

        override fun f0_2.t(
            measurable: androidx.compose.ui.layout.b0_2,
            constraints: Long
        ): androidx.compose.ui.layout.d0_2 {
            val placeable = measurable.w(constraints)
            val size = sizeAnimation.a(
                {
                    // A state with no stored size counts as packed size 0L, so content that has
                    // not been measured yet grows from or shrinks to zero.
                    val initialSize = this@AnimatedContentScope.d[this.a()]?.value?.a ?: 0L
                    val targetSize = this@AnimatedContentScope.d[this.c()]?.value?.a ?: 0L
                    // Without a size transform, the spec built by f.c(0.0f, null, 7) is used
                    // instead.
                    sizeTransform.value?.b(initialSize, targetSize)
                        ?: androidx.compose.animation.core.f.c(0.0f, null, 7)
                },
                { s0.k_2(this@AnimatedContentScope.d[it]?.value?.a ?: 0L) }
            ).also {
                // Overwritten on every measure pass, so only the latest animation is kept.
                this@AnimatedContentScope.e = it
            }

            // Alignment is always computed left-to-right, whatever direction the scope was built
            // with.
            val offset = contentAlignment.a(
                s0.l_2.a(placeable.a_5, placeable.b),
                size.value.a, LayoutDirection.Ltr
            )
            // The width is the upper 32 bits of the packed size. For example, a size whose high
            // half holds 100 gives a layout width of 100.
            return z0_2.c(
                this,
                (size.value.a shr 32).toInt(),
                s0.k_2.b(size.value.a)
            ) {
                r0_2.a_2.f(this, placeable, offset)
            }
        }
    }

    // Parent data telling whether a child belongs to the target state.
    class ChildData(@JvmField var isTarget: Boolean) : p0_2 {
        override fun s0.c_2.w(
            parentData: Any?
        ): ChildData {
            // Returns itself, so any parent data from outer modifiers is replaced rather than
            // merged.
            return this@ChildData
        }

        override fun equals(other: Any?): Boolean {
            val otherModifierChildData = other as? ChildData ?: return false
            return isTarget == otherModifierChildData.isTarget
        }

        override fun hashCode(): Int {
            // Consistent with equals, which compares only isTarget.
            return if (isTarget) 1 else 0
        }

        override fun toString(): String {
            return "ChildData(isTarget=$isTarget)"
        }
    }
}
