package androidx.compose.animation

import kotlin.math.absoluteValue
import kotlin.math.exp
import kotlin.math.ln
import androidx.compose.ui.unit.Density

/**
 * FlingCalculator computes the distance and duration of a fling from its initial velocity.
 * @param friction Scales the physical coefficient used for flings.
 * @param density The density used to scale the physical coefficient.
 */
class FlingCalculator(
    @JvmField val friction: Float,
    @JvmField val density: Density
) {
    /**
     * density × 386.0878 × 160 × 0.84; a density of 1.0 gives about 51890.2.
     */
    @JvmField
    val physicalCoefficient: Float =
        density.density *
                386.0878f * // standard gravity in inches per second squared
                160.0f *
                0.84f

    /**
     * Indicates how far a fling will go given an initial velocity.
     *
     * @param velocity The initial velocity of the fling
     */
    fun flingInfo(velocity: Float): FlingInfo {
        val deceleration = splineDeceleration(velocity)
        val decelMinusOne = u.a - 1.0
        // distance = friction × physicalCoefficient × exp(u.a / (u.a − 1) × deceleration);
        // duration = 1000 × exp(deceleration / (u.a − 1)), truncated to Long.
        return FlingInfo(
            velocity,
            (friction * physicalCoefficient * exp(
                u.a / decelMinusOne * deceleration
            )).toFloat(),
            (1000.0 * exp(
                deceleration / decelMinusOne
            )).toLong()
        )
    }

    fun splineDeceleration(velocity: Float): Double {
        // Uses the absolute velocity, so −v and v give the same fling; a velocity of 0 gives ln(0)
        // = −Infinity.
        return ln(velocity.absoluteValue * 0.35f / (friction * physicalCoefficient).toDouble())
    }

    data class FlingInfo(
        @JvmField val initialVelocity: Float,
        @JvmField val distance: Float,
        @JvmField val duration: Long
    )
}
