package androidx.compose.animation

import androidx.compose.foundation.BackgroundKt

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
    val targetContentEnter: EnterTransition = targetContentEnter

    /**
     * Defines an exit transition of the initial content.
     */
    @JvmField
    val initialContentExit: ExitTransition = initialContentExit

    /**
     * Created per instance from 0.0f; the constructor cannot set it, nor the sizeTransform below,
     * which always clips.
     */
    @JvmField
    val c = BackgroundKt.z(0.0f)

    /**
     * Size transform shared between the target and the initial content, clipping by default.
     */
    @JvmField
    val sizeTransform: SizeTransform = SizeTransformImpl(true, `AnimatedContentKt$SizeTransform$1`.a)
}
