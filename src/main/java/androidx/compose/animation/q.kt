package androidx.compose.animation

/**
 * [ExitTransition] whose animation attributes are held in [data].
 */
class q(
    data: TransitionData,
) {

    /**
     * Returns the instance given at construction, not a copy.
     */
    fun a(): TransitionData {
        return data
    }

    /**
     * Encapsulates all the animation/transition related attributes.
     */
    @JvmField
    val data: TransitionData = data
}
