package androidx.compose.animation

/**
 * Every part defaults to null, so an instance built with no arguments sets none.
 */
data class TransitionData(
    val fade: r_2? = null,
    val slide: Slide? = null,
    val changeSize: j_2? = null,
    val scale: w_2? = null
)
