package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Stand-in for compose-animation's scale parameters (internal to the library), which the tree's
 * [TransitionData] copy holds: the target scale, the origin it scales about, and its animation.
 */
data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: FiniteAnimationSpec<Float>,
)
