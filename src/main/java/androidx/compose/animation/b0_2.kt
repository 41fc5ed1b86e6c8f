/*
 * Answers decay-animation queries for a fling, using a FlingCalculator built from the platform
 * scroll friction and the given density. Both b and c turn play time from nanoseconds into whole
 * milliseconds, divide it by the fling's duration and pass that fraction to b_2.a, then use field
 * b or field a of the result. d gives the total duration in nanoseconds and e the value where the
 * fling comes to rest.
 */
package androidx.compose.animation

import androidx.compose.ui.unit.Density
import kotlin.math.exp
import kotlin.math.sign

class b0_2(density: Density) : androidx.compose.animation.core.w_2 {

    @JvmField
    val a = FlingCalculator(c0_2.a, density)

    override fun a() {}

    override fun b(flingVelocity: Float, playTimeNanos: Long): Float {
        // Integer division truncates, so 1_999_999 ns counts as 1 ms.
        val durationMillis = (playTimeNanos / 1_000_000L)
        val flingInfo = a.flingInfo(flingVelocity)
        val splinePlayTime = b_2.a(
            if (flingInfo.duration > 0) {
                // For example, 150 ms into a 300 ms fling gives 0.5.
                durationMillis.toFloat() / flingInfo.duration
            } else {
                1f // a non-positive duration counts as finished
            }
        )
        // The direction comes only from the sign of flingInfo.initialVelocity, and the magnitude is scaled by
        // distance over duration.
        val velocity = if (flingInfo.duration > 0) {
            flingInfo.initialVelocity.sign * splinePlayTime.b *
                flingInfo.distance / flingInfo.duration
        } else {
            0f // a non-positive duration has no velocity
        }

        // Per-millisecond velocity scaled to per-second
        return velocity * 1000
    }

    override fun c(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val durationMillis = (playTimeNanos / 1_000_000L)
        val flingInfo = a.flingInfo(initialVelocity)
        val playTime = if (flingInfo.duration > 0) {
            durationMillis.toFloat() / flingInfo.duration
        } else {
            1f // a non-positive duration counts as finished
        }
        val splinePlayTime = b_2.a(playTime)
        val value = splinePlayTime.a
        val sign = flingInfo.initialVelocity.sign
        // The offset is the distance scaled by a and signed by the fling direction, then added to
        // the start value.
        return initialValue + sign * value * flingInfo.distance
    }

    override fun d(initialVelocity: Float): Long {
        // Truncated to whole milliseconds before scaling to nanoseconds, so any sub-millisecond
        // part is dropped.
        return (1000.0 * exp(
            a.splineDeceleration(initialVelocity) /
                (u.a - 1.0)
        )).toLong() * 1_000_000L
    }

    override fun e(initialValue: Float, initialVelocity: Float): Float {
        val splineDeceleration = a.splineDeceleration(initialVelocity)
        val decelerationRate = u.a
        val distance = (exp((decelerationRate / (decelerationRate - 1.0)) * splineDeceleration) *
            (a.friction * a.physicalCoefficient)).toFloat()

        return initialVelocity.sign * distance + initialValue
    }
}
