/*
 * Exposes a media-session custom action that moves the player forward 30 seconds by passing a
 * positive offset to rewind.
 */
package com.garvedex.abook.presentation.player.actions

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions

class ForwardActionProvider : MediaSessionConnector.CustomActionProvider {

    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.Builder(
            PlayerCustomActions.FORWARD_30_SECONDS.name,
            PlayerCustomActions.FORWARD_30_SECONDS.name,
            R.drawable.ic_cross
        ).build()
    }

    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        // Any action string other than this one throws IllegalArgumentException.
        require(action == PlayerCustomActions.FORWARD_30_SECONDS.name)
        // At 100000 ms in a 120000 ms item, the target of 130000 is past the end. Rewind then
        // moves to the next item, or seeks to 0 when there is none.
        val interval = 30000L
        player.rewind(interval)
    }
}
