package handlers

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player

/**
 * Handles a player error on the main thread: the queued [errorRunnable] stops asking the player to
 * play, so playback does not restart on its own; the service drops it once playback runs again.
 */
class PlayerErrorHandler(val player: Player) {
    val limitHandler = Handler(Looper.getMainLooper())
    val errorRunnable = Runnable { player.pause() }
}
