/*
 * Bundles an Android context with a media player so both travel as one value.
 */
package playback

import android.content.Context
import androidx.media3.common.Player

class PlaybackContext(
    val context: Context,
    val player: Player
)
