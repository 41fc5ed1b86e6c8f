/*
 * Builds the broadcast PendingIntent behind the widget's rewind control, targeting the
 * seek-back-30-seconds action within this app's package.
 */
package com.ixdevia.abookpro.player.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver

internal object RewindPendingIntent : (Context) -> PendingIntent {
    override fun invoke(context: Context): PendingIntent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the intent is immutable; the request code equals the forward control's,
            // yet the differing action keeps them separate.
            PendingIntent.getBroadcast(
                context,
                0x03E9,
                Intent(PlayerControlReceiver.Action.SEEK_TO_PREVIOUS_30_SEC.intentAction)
                    .setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Below API 31 no flags are passed.
            PendingIntent.getBroadcast(
                context,
                0x03E9,
                Intent(PlayerControlReceiver.Action.SEEK_TO_PREVIOUS_30_SEC.intentAction)
                    .setPackage(context.packageName),
                0
            )
        }
}
