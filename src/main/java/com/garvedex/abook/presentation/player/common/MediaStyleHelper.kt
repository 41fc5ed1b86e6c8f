package com.garvedex.abook.presentation.player.common

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

object MediaStyleHelper {
    /**
     * On Android 8 and later the notification is posted only if a channel with this id exists.
     */
    private const val NOTIFICATION_CHANNEL_ID = "ABook"

    /**
     * Every lookup tolerates a null session or missing metadata. Title and text are then simply
     * empty.
     */
    fun from(context: Context, mediaSession: MediaSessionCompat?): NotificationCompat.Builder {
        val controller = mediaSession?.controller
        val mediaMetadata = controller?.metadata
        val description = mediaMetadata?.description
        val subtitle = mediaMetadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        builder
            // Add the metadata for the currently playing track
            .setContentTitle(description?.title)

            // Enable launching the player by clicking the notification
            .setContentIntent(controller?.sessionActivity)

            .setContentText(subtitle)
            .setSubText(description?.description)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setShowWhen(false)

            // Stop the service when the notification is swiped away
            .setDeleteIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_STOP
                )
            )

            // Make the transport controls visible on the lockscreen
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // The builder is returned unbuilt so callers can still add actions, a style and icons.
        return builder
    }
}
