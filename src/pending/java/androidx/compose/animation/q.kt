package androidx.compose.animation

/**
 * [ExitTransition] whose animation attributes are held in [data].
 */
class q(
    data: TransitionData,
) : ExitTransition() {

    /**
     * Returns the instance given at construction, not a copy.
     */
    override fun a(): TransitionData {
        return data
    }

    /**
     * Encapsulates all the animation/transition related attributes.
     */
    @JvmField
    val data: TransitionData = data
}
