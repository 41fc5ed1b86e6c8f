/*
 * Shows each position from the flow as time text in the player's seek control, collecting only
 * while the fragment is started.
 */
package com.ixdevia.abookpro.bookinfo.player

import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun observePositionText(
    fragment: Fragment,
    flow: Flow<*>,
    playerFragment: NewPlayerFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            // Busy-waits until the fragment's view exists.
            while (fragment.view == null) {
            }
            // Any Number is accepted; a Double such as 1500.9 becomes 1500, since toLong
            // truncates.
            val value = (it as Number).toLong()
            playerFragment.binding.seekControl.currentPositionText.text = TimeUtils.millisecondsToTime(value)
        }
    }
}
