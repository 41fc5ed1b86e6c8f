/*
 * Builds an immutable broadcast PendingIntent with request code 0 whose intent names only this
 * app's package and carries no action.
 */
package com.ixdevia.abookpro.player.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

private object SelectBookPendingIntent : (Context) -> PendingIntent {
    override fun invoke(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent().setPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE
    )
}
