/*
 * Builds the media-style playback notification. Fluent setters record the session and playback
 * state. build then reads the session's current metadata for the title and text, and adds five
 * transport buttons. It passes the finished Notification to a callback once Glide has tried to
 * load the track artwork. Before assembling anything, build reports the change to the widget-state
 * delegate, so widget and notification updates come from the same call. Rewind and fast-forward
 * send app-defined broadcast actions, while previous, play, pause, next and stop go through
 * MediaButtonReceiver as media button events.
 */
package com.garvedex.abook.presentation.player.common

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.di.GlideApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationBuilder(
    context: Context,
    private val widgetStateSender: WidgetStateSenderDelegate
) {
    /**
     * These are mutable and are also set through the chained setters. build reads mediaSession and
     * playbackState as they are at the moment it is called, so set them first.
     */
    var mediaSession: MediaSessionCompat? = null
    var playbackState: Int? = null
    var foregroundAction: ((Notification) -> Unit)? = null
    var packageName: String? = null

    /**
     * From API 31 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
     * there and no flags are passed on older versions.
     */
    private val rewindAction = NotificationCompat.Action(
        R.drawable.ic_replay_30_black_24dp,
        "",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_replay_30"),
                PendingIntent.FLAG_IMMUTABLE
            )
        else
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_replay_30"),
                0
            )
    )
    /**
     * Built the same way as rewindAction, with its own icon and broadcast action string.
     */
    private val fastForwardAction = NotificationCompat.Action(
        R.drawable.ic_forward_30_black_24dp,
        "",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_forward_30"),
                PendingIntent.FLAG_IMMUTABLE
            )
        else
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_forward_30"),
                0
            )
    )
    /**
     * These actions wrap media button events that MediaButtonReceiver delivers to the media
     * session.
     */
    private val skipToPreviousAction = NotificationCompat.Action(
        R.drawable.ic_notification_skip_previous,
        "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
    )
    private val playAction = NotificationCompat.Action(
        R.drawable.ic_notification_play,
        "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY)
    )
    private val pauseAction = NotificationCompat.Action(
        R.drawable.ic_notification_pause,
        "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)
    )
    private val skipToNextAction = NotificationCompat.Action(
        R.drawable.ic_notification_skip_next,
        "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
    )
    /**
     * Fired by the MediaStyle cancel button.
     */
    private val stopPendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

    /**
     * Each setter returns this through apply, so calls can be chained before build.
     */
    fun setMediaSession(mediaSession: MediaSessionCompat?) = apply {
        this.mediaSession = mediaSession
    }

    fun setPlaybackState(playbackState: Int) = apply {
        this.playbackState = playbackState
    }

    fun setForegroundAction(foregroundAction: (Notification) -> Unit) = apply {
        this.foregroundAction = foregroundAction
    }

    fun setPackageName(packageName: String) = apply {
        this.packageName = packageName
    }

    /**
     * The notification is rebuilt from scratch on every call. A missing session or metadata leaves
     * the title and text as empty strings rather than failing.
     */
    fun build(context: Context, whenReady: (Notification) -> Unit) {
        widgetStateSender.onNotificationChanged(context, playbackState, mediaSession)
        val notificationBuilder = NotificationCompat.Builder(context, "default_channel")
        notificationBuilder.setContentTitle(mediaSession?.controller?.metadata?.description?.title?.toString()
            ?: "")
        notificationBuilder.setContentText(mediaSession?.controller?.metadata?.description?.subtitle?.toString()
            ?: "")
        val contentPendingIntent = PendingIntent.getBroadcast(
            context,
            1488,
            Intent("notif_clicked"),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        notificationBuilder.setContentIntent(contentPendingIntent)
        notificationBuilder.addAction(rewindAction)
        notificationBuilder.addAction(skipToPreviousAction)
        // Only STATE_PLAYING shows pause. Any other state, including a null playbackState that was
        // never set, shows play, so the middle slot always holds one toggle.
        when (playbackState) {
            PlaybackStateCompat.STATE_PLAYING -> notificationBuilder.addAction(pauseAction)
            else -> notificationBuilder.addAction(playAction)
        }
        notificationBuilder.addAction(skipToNextAction)
        notificationBuilder.addAction(fastForwardAction)
        val style = MediaStyle()
        // The session token is null when no session has been set.
        style.setMediaSession(mediaSession?.sessionToken)
        style.setShowCancelButton(true)
        // These indices follow the order of the addAction calls: 0 rewind, 1 previous, 2
        // play/pause, 3 next, 4 fast-forward. The compact view therefore shows rewind, play/pause
        // and fast-forward. If the addAction calls are reordered, these indices must change too.
        style.setShowActionsInCompactView(0, 2, 4)
        style.setCancelButtonIntent(stopPendingIntent)
        notificationBuilder.setStyle(style)
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher)
        val iconUri = mediaSession?.controller?.metadata?.description?.iconUri
        // whenReady is called from onResourceReady, or from onLoadFailed without a large icon. No
        // notification reaches the caller until the icon load ends, so callers cannot expect a synchronous result.
        GlobalScope.launch {
            GlideApp.with(context)
                .asBitmap()
                .load(iconUri)
                .into(object : SimpleTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // On success the artwork becomes the large icon before the notification is
                        // built.
                        notificationBuilder.setLargeIcon(resource)
                        val notification = notificationBuilder.build()
                        whenReady(notification)
                    }

                    // On failure the notification is built without a large icon, so a broken or
                    // missing artwork URI still produces a notification.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val notification = notificationBuilder.build()
                        whenReady(notification)
                    }
                })
        }
    }
}
