package com.garvedex.abook.presentation.player.common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player

/**
 * Sends app widget update broadcasts. The "widget:is_setup" extra names the event behind each one:
 * a book source load, the player service being destroyed, or a notification change. Only the
 * notification broadcast also carries book details, taken from the media session's current
 * metadata description, and a playing flag.
 */
class WidgetStateSenderDelegate(val context: Context) {

    fun onBookSourceLoaded() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).let {
            it.putExtra("widget:is_setup", "on_book_source_load")
            context.sendBroadcast(it)
        }
    }

    fun onPlayerServiceDestroyed() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).let {
            it.putExtra("widget:is_setup", "on_service_destroy")
            context.sendBroadcast(it)
        }
    }

    /**
     * The context parameter shadows the property, so this broadcast goes through the caller's
     * context.
     */
    fun onNotificationChanged(
        context: Context,
        playbackState: Int?,
        mediaSession: MediaSessionCompat?
    ) {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).let {
            it.putExtra("widget:is_setup", "from_notification")
            val image = mediaSession?.controller
                ?.metadata
                ?.description
                ?.iconUri

            // Each book extra is null when the session, controller, metadata or description is
            // missing.
            it.putExtra("widget:book:name", mediaSession?.controller?.metadata?.description?.title?.toString())
            it.putExtra("widget:book:author", mediaSession?.controller?.metadata?.description?.subtitle?.toString())
            it.putExtra("widget:book:track_title", mediaSession?.controller?.metadata?.description?.description)
            // Only STATE_READY counts as playing, and a null state gives false.
            it.putExtra("widget:book:isPlaying", playbackState == Player.STATE_READY)
            // A null icon Uri becomes the string "null" here, not a missing extra.
            it.putExtra("widget:book:image", image.toString())
            context.sendBroadcast(it)
        }
    }
}
