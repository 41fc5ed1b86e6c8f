/*
 * Builds the broadcast PendingIntent behind the widget's play/pause button, aimed at this app's
 * package and the play-pause action.
 */
package com.ixdevia.abookpro.player.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver

internal object PlayPausePendingIntent : (Context) -> PendingIntent {
    /**
     * FLAG_IMMUTABLE applies from API 31; earlier versions pass no flags.
     */
    override fun invoke(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context,
        0x03E9,
        Intent(PlayerControlReceiver.Action.PLAY_PAUSE.intentAction).setPackage(context.packageName),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
    )
}
