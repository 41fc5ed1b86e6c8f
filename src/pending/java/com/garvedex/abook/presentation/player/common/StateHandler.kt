/*
 * Once run() is called, polls the player about once a second on the main thread. Each tick sends
 * an UPDATE_STATE session event with the percent progress, position and window index. While the
 * player is playing, the tick also passes the book id, window index, content position, duration
 * and book type to saveProgress. Each tick schedules the next one, and a failure inside a tick is
 * printed without stopping the chain.
 */
package com.garvedex.abook.presentation.player.common

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.google.android.exoplayer2.Player
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StateHandler(
    private val player: Player,
    private val mediaSession: MediaSessionCompat,
    private val saveProgress: (Long, Int, Long, Float, Int) -> Unit
) : CoroutineScope {

    /**
     * There is no Job in this context, so launched ticks have no shared parent; stateJob only
     * refers to the latest one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private var stateJob: Job? = null

    companion object {
        const val TRACK_PROGRESS: String = "track_progress"
        const val TRACK_TIME: String = "track_time"
        const val TRACK_INDEX: String = "track_index"
    }

    private fun runJob() {
        stateJob = launch {
            sendUpdateTrackState()
            delay(1000)
            // The recursive launch replaces stateJob, so the chain of ticks continues
            // indefinitely.
            runJob()
        }
    }

    fun run() {
        runJob()
    }

    private fun sendUpdateTrackState() {
        try {
            val track = Bundle().apply {
                // A position of 30000 ms in a 120000 ms track gives 30000*100/120000 = 25.
                putLong(TRACK_PROGRESS, (player.currentPosition * 100f / player.duration).toLong())
                putLong(TRACK_TIME, player.currentPosition)
                putInt(TRACK_INDEX, player.currentWindowIndex)
            }

            if (player.isPlaying) {
                // Falls back to -1 without metadata, and bookType to 0.
                val bookId =
                    (if (mediaSession.controller != null && mediaSession.controller.metadata != null) mediaSession.controller?.metadata!!.getLong(
                        "book_id"
                    ) else -1L)
                val bookType =
                    (if (mediaSession.controller != null && mediaSession.controller.metadata != null) mediaSession.controller?.metadata!!.getLong(
                        "book_type"
                    ) else 0L)
                val contentPosition = player.contentPosition
                saveProgress(
                    bookId,
                    player.currentWindowIndex,
                    contentPosition,
                    player.duration.toFloat(),
                    bookType.toInt()
                )
                Log.d("handler", "sendUpdateTrackState: $contentPosition")
            }
            // Sent every tick, whether or not the player is playing.
            mediaSession.sendSessionEvent(
                MediaSessionCustomActions.UPDATE_STATE.toString(),
                track
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
