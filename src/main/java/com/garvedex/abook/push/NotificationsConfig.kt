/*
 * Holds process-wide notification settings: the worker subclass that ScheduleNotificationBuilder
 * enqueues and the channel that AppNotificationWorker posts to. setDefaultWorker must run before
 * any scheduling. On Android O and later, createNotificationChannel must run before a notification
 * is shown.
 */
package com.garvedex.abook.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker
import kotlin.jvm.java
import kotlin.reflect.KClass

object NotificationsConfig {
    var workerCls: KClass<out AppNotificationWorker>? = null
    val workerClass: Class<out ListenableWorker>
        get() = workerCls!!.java
    const val CHANNEL_ID = "com.garvedex.abook.notifications"

    fun setDefaultWorker(workerCls: KClass<out AppNotificationWorker>) {
        NotificationsConfig.workerCls = workerCls
    }

    fun createNotificationChannel(context: Context) {
        // Channels exist only from Android O, so nothing is created on older versions. Creating a
        // channel whose id already exists only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Audio Books Notifications"
            val descriptionText = "Audio Books Notifications Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
