package handlers

import android.content.Context
import androidx.media3.common.Player

/** The player and the context that saving its state (progress) needs. */
class PlayerStateHandler(val context: Context, val player: Player)
