package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec as u

/**
 * Parameters for fading
 *
 * @param alpha Target alpha of the content.
 *
 * @param animationSpec The animation used to animate the alpha value.
 */
data class Fade(
    @JvmField val alpha: Float,
    @JvmField val animationSpec: u<Float>,
)
