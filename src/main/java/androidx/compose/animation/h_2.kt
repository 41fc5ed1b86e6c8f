/*
 * Gives AnimatedVisibility content its transition, plus a mutable size state that starts at zero
 * width and height.
 */
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

class h_2(override val transition: Transition<EnterExitState>) : AnimatedVisibilityScope {
    @JvmField
    val a: MutableState<IntSize> = mutableStateOf(IntSize(0, 0))
}
