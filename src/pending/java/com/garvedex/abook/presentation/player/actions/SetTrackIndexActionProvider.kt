/*
 * Exposes a media-session custom action that jumps to a given item and position, read from the
 * extras under "track_index" and "track_position".
 */
package com.garvedex.abook.presentation.player.actions

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions

class SetTrackIndexActionProvider : MediaSessionConnector.CustomActionProvider {
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.Builder(
            PlayerCustomActions.SET_CUR_TRACK.name,
            PlayerCustomActions.SET_CUR_TRACK.name,
            R.drawable.ic_cross
        ).build()
    }

    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        // Any other action string throws IllegalArgumentException.
        require(action == PlayerCustomActions.SET_CUR_TRACK.name)
        // Extras must be present. Missing keys read as 0 from Bundle.getInt, which means the first
        // item at its start.
        requireNotNull(extras)
        val trackIndex = extras.getInt("track_index")
        val trackPosition = extras.getInt("track_position")
        // Player.seekTo reads the position as milliseconds. Index 2 with position 15000 starts the
        // third item 15 seconds in.
        player.seekTo(trackIndex, trackPosition.toLong())
    }
}
