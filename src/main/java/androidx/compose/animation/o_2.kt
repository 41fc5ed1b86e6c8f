package androidx.compose.animation

/**
 * [EnterTransition] whose animation attributes are held in [data].
 */
class o_2(
    data: TransitionData
) {

    /**
     * Encapsulates all the animation/transition related attributes.
     */
    @JvmField
    val data: TransitionData = data

    /**
     * Returns the instance given at construction, not a copy.
     */
    fun a(): TransitionData {
        return data
    }
}
