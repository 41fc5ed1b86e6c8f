/*
 * Playback commands over an ExoPlayer instance. They cover transport controls, loading a book's
 * track list at a track index and time, speed, metadata, and events sent to the media session.
 */
package com.garvedex.abook.presentation.player.common

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.SimpleExoPlayer

interface PlayerControl {
    fun play()
    fun pause()
    fun pauseAndRefresh()
    fun stop()
    fun updateContent(content: List<String>, bookId: Long, trackIndex: Int, time: Long)
    val exoPlayer: SimpleExoPlayer
    fun sendUpdateTrackState()
    fun setSpeed(speed: Float)
    fun sendUpdateTrackChangedEvent()
    fun sendSessionEvent(event: String, extras: Bundle)
    fun setMetadata(metadata: MediaMetadataCompat)
    fun skipToNext()
    fun skipToPrevious()
}
