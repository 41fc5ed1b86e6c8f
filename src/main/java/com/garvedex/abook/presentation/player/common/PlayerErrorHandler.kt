/*
 * Keeps retrying playback after a player error until playback starts again. Each error launches a
 * job that waits RETRY_INTERVAL, re-prepares the player and calls onPlayerError again, so the
 * retries form a chain. A playing state cancels the chain, and assigning a new job cancels the
 * previous one.
 */
package com.garvedex.abook.presentation.player.common

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class PlayerErrorHandler(
    private val player: ExoPlayer,
    private val scope: CoroutineScope
) {

    // Replacing the retry job cancels the previous one
    private var retryJob: Job? by Delegates.observable<Job?>(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }

    fun onPlayerError(error: PlaybackException) {
        // Keeps re-preparing the player until playback resumes
        retryJob = scope.launch {
            delay(RETRY_INTERVAL)
            player.prepare()
            // Launching the next attempt reassigns retryJob, which cancels this job just as it
            // ends.
            onPlayerError(error)
        }
    }

    fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            retryJob?.cancel()
        }
    }

}
