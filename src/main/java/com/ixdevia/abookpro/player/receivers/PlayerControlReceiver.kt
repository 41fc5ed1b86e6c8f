/*
 * Drives the media3 Player from app broadcasts. onReceive maps the intent action to an Action and
 * calls the matching player command, ignoring unknown actions. The companion sends the play,
 * play/pause and skip broadcasts through PlayerControlIntents, and the Action enum supplies one
 * IntentFilter per real action for registering the receiver.
 */
package com.ixdevia.abookpro.player.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.media3.common.Player
import com.ixdevia.abookpro.player.common.PlaybackStateHolder

class PlayerControlReceiver(private val player: Player) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = Action.fromIntentAction(intent.action)
        when (action) {
            // Seek distances come from the player's own seek-back and seek-forward increments, not
            // from the 30 seconds in the action names.
            Action.SEEK_TO_PREVIOUS_30_SEC -> player.seekBack()
            Action.SEEK_TO_FORWARD_30_SEC -> player.seekForward()
            Action.PLAY_PAUSE -> {
                // Which branch runs depends on player.isPlaying; in the else branch prepare() runs
                // only when playWhenReady is false, and always before play().
                if (player.isPlaying) player.pause() else {
                    // Preparing depends on playWhenReady, not on the player state, so an idle
                    // player whose playWhenReady is still true gets play() alone.
                    if (!player.playWhenReady) player.prepare()
                    player.play()
                }
            }
            Action.PLAY -> player.play()
            Action.SKIP_TO_PREVIOUS -> player.seekToPrevious()
            Action.SKIP_TO_NEXT -> player.seekToNext()
            // The sleep timer only pauses, leaving the queue and position in place.
            Action.STOP_WITH_SLEEP_TIMER -> player.pause()
            // Clears the shared playback state first, then pauses, stops and empties the queue, so
            // a later PLAY has nothing to start until new items are set.
            Action.STOP_PLAYING -> {
                PlaybackStateHolder.playbackState.value = null
                player.pause()
                player.stop()
                player.clearMediaItems()
            }
            else -> {}
        }
    }

    /**
     * Each sender builds its intent from an Action with PlayerControlIntents; only four of the
     * actions have senders here.
     */
    companion object PlaybackBroadcasts {
        @JvmStatic
        fun sendPlay(context: Context) {
            context.sendBroadcast(PlayerControlIntents.createIntent(Action.PLAY))
        }

        @JvmStatic
        fun sendPlayPause(context: Context) {
            context.sendBroadcast(PlayerControlIntents.createIntent(Action.PLAY_PAUSE))
        }

        @JvmStatic
        fun sendSkipToNext(context: Context) {
            context.sendBroadcast(PlayerControlIntents.createIntent(Action.SKIP_TO_NEXT))
        }

        @JvmStatic
        fun sendSkipToPrevious(context: Context) {
            context.sendBroadcast(PlayerControlIntents.createIntent(Action.SKIP_TO_PREVIOUS))
        }
    }

    enum class Action(val intentAction: String) {
        SEEK_TO_PREVIOUS_30_SEC("com.ixdevia.abookpro.player.SEEK_TO_PREVIOUS_30_SEC"),
        SEEK_TO_FORWARD_30_SEC("com.ixdevia.abookpro.player.SEEK_TO_FORWARD_30_SEC"),
        PLAY_PAUSE("com.ixdevia.abookpro.player.PLAY_PAUSE"),
        PLAY("com.ixdevia.abookpro.player.PLAY"),
        SKIP_TO_PREVIOUS("com.ixdevia.abookpro.player.ACTION_SKIP_TO_PREVIOUS"),
        SKIP_TO_NEXT("com.ixdevia.abookpro.player.ACTION_SKIP_TO_NEXT"),
        STOP_WITH_SLEEP_TIMER("com.ixdevia.abookpro.player.STOP_WITH_SLEEP_TIMER"),
        STOP_PLAYING("com.ixdevia.abookpro.player.STOP_PLAYING"),
        UNKNOWN("unknown");

        companion object {
            @JvmStatic
            fun fromIntentAction(action: String?): Action {
                // Matching is exact on the action string; a null or unrecognised action becomes
                // UNKNOWN, which onReceive ignores.
                return values().find { it.intentAction == action}
                    ?: UNKNOWN
            }

            @JvmStatic
            fun toIntentFilters(): List<IntentFilter> {
                return values()
                    .filterNot { it == UNKNOWN }
                    .map {
                        IntentFilter(it.intentAction)
                    }
            }
        }

    }

}
