package androidx.compose.animation

import androidx.compose.runtime.mutableStateOf

/**
 * [ContentTransform] holds the [EnterTransition] of the target content, the [ExitTransition] of
 * the initial content and the [SizeTransform] shared by both.
 */
class ContentTransform(
    targetContentEnter: o_2,
    initialContentExit: q
) {
    /**
     * Defines an enter transition of the target content.
     */
    @JvmField
    val targetContentEnter: o_2 = targetContentEnter

    /**
     * Defines an exit transition of the initial content.
     */
    @JvmField
    val initialContentExit: q = initialContentExit

    /**
     * Created per instance from 0.0f; the constructor cannot set it, nor the sizeTransform below,
     * which always clips.
     */
    @JvmField
    val c = mutableStateOf(0.0f)

    /**
     * Size transform shared between the target and the initial content, clipping by default.
     */
    @JvmField
    val sizeTransform: SizeTransform = SizeTransform(true)
}
