/*
 * Contract for driving playback. Mutable state flows expose the loaded book, play state, position,
 * duration, buffering, speed and current track index, next to transport and seek commands.
 * durationOfCurrentTrack and hasBook are plain flows, so callers can only read them.
 */
package com.ixdevia.abookpro.player.controller

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

interface PlaybackController {
    val playbackState: MutableStateFlow<Book?>
    val isActualPlaying: MutableStateFlow<Boolean>
    val currentPosition: MutableStateFlow<Long>
    val currentDuration: MutableStateFlow<Long>
    val isPlaying: MutableStateFlow<Boolean>
    val currentTrackIndexState: MutableStateFlow<Int>
    val durationOfCurrentTrack: Flow<Long>
    val bufferedPosition: MutableStateFlow<Long>
    val playbackSpeed: MutableStateFlow<Float>
    /**
     * Default body that maps playbackState, so it turns false whenever the book is cleared to null
     * and true when one is set.
     */
    val hasBook: Flow<Boolean> get() = playbackState.map { it != null }

    /** The book that stop() last took off the player (the free limit's stop), to be played again. */
    val stoppedBook: Book?

    fun playPause()
    fun play()

    fun seekTo(timeMillis: Long)

    fun setPlaybackSpeed(speed: Float)

    fun stop()

    fun seekForward()

    fun seekBack()

    fun next()

    fun previous()

    fun stopPositionUpdates()

    fun startPositionUpdates()

    fun setPlayRequested(isPlaying: Boolean)

    fun isPlayingNow(bookId: Long?): Flow<Boolean>

    fun isBookInPlaylist(bookId: Long?): Flow<Boolean>

    fun playBook(playBook: Book?, bookmark: Bookmark?)

    fun seekToTrack(trackIndex: Int, trackPosition: Long)

}
