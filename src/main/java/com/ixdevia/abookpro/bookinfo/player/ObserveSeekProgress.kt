/*
 * Copies playback positions from a flow into the seek control while the fragment is started: it
 * updates the seek bar unless the user is seeking, refreshes the elapsed-time text, then enables
 * motion layout interaction.
 */
package com.ixdevia.abookpro.bookinfo.player

import com.garvedex.abook.core.utils.TimeUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Fragment.observeSeekProgress(
    positionFlow: Flow<Any?>,
    player: NewPlayerFragment
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        positionFlow.collect { pos ->
            // Waits until the fragment's view exists
            while (this@observeSeekProgress.view == null) {  }

            // Positions are read as milliseconds, and the cast throws on null or non-numeric
            // values.
            val position = (pos as Number).toLong()
            val binding = player.binding

            with (binding.seekControl) {
                // While isSeeking is set, incoming positions leave the bar alone so the user's
                // drag is not overridden.
                if (!player.isSeeking) {
                    seekBar.progress = position.toInt()
                }
                currentPositionText.text = TimeUtils.millisecondsToTime(position)
            }

            // This is set again on every emission, not only the first.
            player.binding.motionLayout.isInteractionEnabled = true
        }
    }
}
