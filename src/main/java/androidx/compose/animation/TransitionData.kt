/*
 * Groups optional fade, slide, size-change and scale settings, all defaulting to null.
 */
package androidx.compose.animation

data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: Scale? = null
)
