package com.ixdevia.abookpro.common.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotificationFactory(
    val context: Context,
) {

    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    val resources: Resources = context.resources
    
    /**
     * Built on first use and then reused. Immutable, so the receiver gets exactly the extra set
     * here.
     */
    val notificationDismissPendingIntent: PendingIntent by lazy {
        val dismissIntent = Intent(context, NotificationCancelReceiver::class.java)
        dismissIntent.putExtra("abook_dismiss_notification_chanel", 228)
        PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun createChannel(chanelId: String, channelName: String) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Returning early when the channel exists makes repeated calls harmless. The existing
            // channel keeps its name and importance.
            val notificationChannel = notificationManager.getNotificationChannel(chanelId)
            if (notificationChannel != null) {
                // already created
                return
            }
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(chanelId, channelName, importance)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel)
        }
    }
    
}
