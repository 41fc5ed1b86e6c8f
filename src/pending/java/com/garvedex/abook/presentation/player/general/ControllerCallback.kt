/*
 * Forwards media controller callbacks into a PlayerController. Metadata is posted unchanged, the
 * playback state becomes the playing and init flags, and named session events go to the matching
 * entry in its events map.
 */
package com.garvedex.abook.presentation.player.general

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class ControllerCallback(private val controller: PlayerController) : MediaControllerCompat.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        controller.metadata.postValue(metadata)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // A null state gives null here, so playing posts false and init posts true.
        val integer = state?.state
        controller.playing.postValue(
            (integer == PlaybackStateCompat.STATE_PLAYING) || (integer == PlaybackStateCompat.STATE_BUFFERING)
        )
        controller.init.postValue(
            (integer != PlaybackStateCompat.STATE_NONE) && (integer != PlaybackStateCompat.STATE_STOPPED)
        )
    }

    override fun onSessionEvent(event: String?, extras: Bundle?) {
        if (event == null) return

        if (controller.events.containsKey(event))
            controller.events[event]!!.call(extras)
    }
}
