/*
 * Polls the player on the main thread: once posted, the runnable re-posts itself every 1500 ms
 * until the player has no media items.
 */
package playback

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player

class PlaybackProgressPoller(val player: Player) {
    val handler = Handler(Looper.getMainLooper())
    val progressRunnable = object : Runnable {
        override fun run() {
            if (player.mediaItemCount == 0) return
            player.currentPosition
            handler.postDelayed(this, 1500)
        }
    }
}
