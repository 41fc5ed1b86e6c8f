/*
 * Pulls the KeyEvent out of a media button intent and turns four media key codes into
 * PlayerControlReceiver commands, returning true only for those four.
 */
package app.player.keys

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.KeyEvent
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver
import logging.Logger

class MediaKeyHandler(val context: Context) {
    fun handleMediaKey(intent: Intent?): Boolean {
        if (intent == null) return false

        // The returns inside this inline block leave handleMediaKey directly, so the final return
        // false is reached only when something in the block threw and runCatching swallowed it.
        runCatching {
            // From API 33 the typed overload is used; older releases read an untyped Parcelable
            // and a safe cast turns any non-KeyEvent into null, which returns false.
            val event = (if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra(
                    Intent.EXTRA_KEY_EVENT,
                    KeyEvent::class.java,
                )
            else
                @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent))
                ?: return false

            // Only the key code is checked, not the event's action.
            return when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    Logger.tag("KeyCode test")
                    Logger.debug("PlayPause")
                    PlayerControlReceiver.sendPlayPause(context)
                    true
                }

                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    Logger.tag("KeyCode test")
                    Logger.debug("Play")
                    PlayerControlReceiver.sendPlay(context)
                    true
                }

                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    Logger.tag("KeyCode test")
                    Logger.debug("Next")
                    PlayerControlReceiver.sendSkipToNext(context)
                    true
                }

                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    Logger.tag("KeyCode test")
                    Logger.debug("Previous")
                    PlayerControlReceiver.sendSkipToPrevious(context)
                    true
                }

                else -> {
                    Logger.tag("KeyCode test")
                    Logger.debug("Other: ${event.keyCode}")
                    false
                }
            }
        }

        return false
    }
}
