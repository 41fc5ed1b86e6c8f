/*
 * Base WorkManager worker that, when run, posts one notification built from its input data. doWork
 * asks the subclass for the tap Intent through createIntent and wraps it in an activity
 * PendingIntent. showNotification then reads the title and message keys, builds the notification
 * on the NotificationsConfig channel and posts it. Any exception becomes a failed result.
 */
package com.garvedex.abook.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Worker to show notification inmediatlly or after configurable delay
 */
abstract class AppNotificationWorker(private val appContext: Context,
                                     private val workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    companion object {
        const val ARG_EVENT_TITLE = "arg_event_title"
        const val ARG_EVENT_MESSAGE = "arg_event_message"
        /**
         * Every notification uses this one id, so a new notification replaces one still shown.
         */
        const val NOTIFICATION_ID: Int = 101
    }

    override fun doWork(): Result {
        return try {
            Log.d("myLog", "show notification")
            val data = workerParams.inputData
            val intent = createIntent(data)
            // From Android S a mutability flag is required; older versions cancel and recreate the
            // pending intent instead of updating it. Every call uses request code 0.
            val pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            }

            showNotification(pIntent)
            Result.success()
        } catch (ex: Exception) {
            // The exception is neither logged nor retried; a failure ends this work.
            Result.failure()
        }
    }

    abstract fun createIntent(data: Data): Intent

    private fun showNotification(pendingIntent: PendingIntent) {
        // A missing key gives null, and the notification is then posted without that title or
        // text.
        val title = workerParams.inputData.getString(ARG_EVENT_TITLE)
        val message = workerParams.inputData.getString(ARG_EVENT_MESSAGE)

        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts to the channel NotificationsConfig creates, which must already exist; below Android O
        // notifications are posted without a channel.
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, NotificationsConfig.CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(applicationContext)
        }
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_launcher)
            .setAutoCancel(true)

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
}
