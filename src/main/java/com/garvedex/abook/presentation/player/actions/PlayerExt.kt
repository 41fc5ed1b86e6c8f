/*
 * Moves the player by a signed millisecond offset, clamping at the start and moving to the next
 * item past the end.
 */
package com.garvedex.abook.presentation.player.actions

import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.Player

fun Player.rewind(rewindInterval: Long) {
    val seekPosition = currentPosition + rewindInterval
    when {
        // Example: at 10000 ms with -30000 the target is -20000, so it seeks to 0.
        seekPosition < 0L -> seekTo(0)
        seekPosition > duration -> {
            if (hasNext()) {
                moveToNext()
            } else {
                seekTo(0)
            }
        }
        else -> seekTo(seekPosition)
    }
}

fun Player.moveToNext() {
    try {
        next()
    } catch (ex: IllegalSeekPositionException) {
        try {
            seekTo(this.currentWindowIndex + 1, 0L)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
