/*
 * Defines what PlayerView needs from its owner: LiveData it observes to show playback state, and
 * callbacks it invokes for user actions.
 */
package com.garvedex.abook.views.player_view

import androidx.lifecycle.LiveData

interface PlayerViewAdapter {
    val progress: LiveData<Int>
    val time: LiveData<Long>
    val duration: LiveData<Long>
    val trackTitle: LiveData<String?>
    val rateBookEnabled: LiveData<Boolean>
    val downloadEnabled: LiveData<Boolean>
    fun onPlayPauseClick()
    fun onNextTrackClick()
    fun onPrevTrackClick()
    fun onReplayLeftClick()
    fun onReplayRightClick()
    fun onSpeedChanged(speed:Float)
    fun onRateBookClick()
    fun onBookmarkClick()
    fun onTimerClick()
    fun onReportBookClick()
    fun onPlayListClick()
    fun onDownloadClick()
    /**
     * Receives a position in milliseconds, computed by PlayerView from a seek bar percentage.
     */
    fun seekTo(time:Long)
}
