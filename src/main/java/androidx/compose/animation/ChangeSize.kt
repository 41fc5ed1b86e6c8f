package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec as u
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/**
 * Animates a change in the size of the content.
 *
 * @param animationSpec The animation used to animate the size change.
 *
 * @param alignment Aligns the content while the size is animated.
 *
 * @param size To specify the target size based on the initial size.
 *
 * @param clip Whether to clip the content when the size is animated.
 */
class ChangeSize(
    @JvmField val animationSpec: u<IntSize>,
    @JvmField val alignment: Alignment,
    @JvmField val size: (IntSize) -> IntSize,
    @JvmField val clip: Boolean
) {
    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=$clip)"

    /**
     * The size lambda is compared with !=, so two instances built from separately created lambdas
     * compare unequal even when the lambdas behave the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeSize) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return clip == other.clip
    }

    /**
     * Hashes the same four fields equals compares, so equal instances hash equal: ((alignment×31 +
     * size)×31 + animationSpec)×31, plus 1 if clip.
     */
    override fun hashCode(): Int {
        var result = alignment.hashCode() * 31
        result = (size.hashCode() + result) * 31
        result = (animationSpec.hashCode() + result) * 31
        return result + if (clip) 1 else 0
    }
}
