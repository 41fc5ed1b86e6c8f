/*
 * Posts one fixed notification built from string resources; tapping it opens MainActivity and
 * dismisses the notification. showNotification first ensures the channel exists on API 26 and
 * above, then builds the notification and posts it under a constant id. Because the id never
 * changes, each call replaces the previous notification instead of adding another one.
 */
package com.ixdevia.abookpro.player.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.Util
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.main.MainActivity

class NotificationFactory(
    private val context: Context
) {

    /**
     * Lazy, so the manager and resources are fetched on the first showNotification call rather
     * than at construction.
     */
    private val notificationManagerCompat by lazy { NotificationManagerCompat.from(context) }
    private val resources by lazy { context.resources }

    fun showNotification() {
        notificationManagerCompat.apply {
            // Create the channel only when it does not exist yet
            if (Util.SDK_INT >= 26 && getNotificationChannel(CHANNEL_ID) == null) {
                createNotificationChannel(NotificationChannel(
                    CHANNEL_ID,
                    resources.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ))
            }
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setStyle(NotificationCompat.BigTextStyle()
                    .bigText(resources.getString(R.string.notification_content_text)))
                // The back stack ends at MainActivity. Request code 0 with FLAG_UPDATE_CURRENT
                // reuses one PendingIntent across calls, and FLAG_IMMUTABLE is required when
                // targeting API 31 and above.
                setContentIntent(TaskStackBuilder.create(context)
                    .run {
                        addNextIntent(Intent(context, MainActivity::class.java))
                        getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                )
                setSmallIcon(R.mipmap.ic_launcher_slava_ukraini)
                setContentTitle(resources.getString(R.string.app_name))
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setAutoCancel(true)
            }.build().also { notification ->
                notify(1488, notification)
            }
        }
    }

    private companion object {
        /**
         * The same id serves for the existence check and the builder, so changing it would leave
         * the old channel behind and create a second one.
         */
        const val CHANNEL_ID = "abook_session_notification_channel_id"
    }
}
