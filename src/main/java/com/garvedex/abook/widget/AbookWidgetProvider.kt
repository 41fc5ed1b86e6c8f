/*
 * Keeps a home-screen widget in step with the audiobook player. onUpdate binds the rewind,
 * forward, previous and next buttons and makes the cover open MainActivity on the read-books
 * category. Broadcasts that carry a "widget:is_setup" extra reach updateWidget through onReceive.
 * updateWidget first sets the file-level isBookSetupToPlayer flag from that extra and then redraws
 * every instance of this widget. With no book set up, the widget shows a choose-a-book prompt;
 * otherwise it shows the book and track titles, a play or pause icon and a cover loaded by Glide.
 */
package com.garvedex.abook.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.session.PlaybackState
import android.os.Build
import android.widget.RemoteViews
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.player.widget.ForwardPendingIntent
import com.ixdevia.abookpro.player.widget.PlayPausePendingIntent
import com.ixdevia.abookpro.player.widget.RewindPendingIntent
import com.ixdevia.abookpro.player.widget.SkipToNextPendingIntent
import com.ixdevia.abookpro.player.widget.SkipToPreviousPendingIntent
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.bumptech.glide.Glide as GlideApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Whether the player currently has a book loaded; toggled by the setup broadcasts
internal var isBookSetupToPlayer: Boolean = false

class AbookWidgetProvider : AppWidgetProvider() {

    private val rewindAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_replay_30").setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_replay_30").setPackage(context.packageName),
                0
            )
        }
    }

    private val forwardAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_replay_30").setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                1001,
                Intent("seek_replay_30").setPackage(context.packageName),
                0
            )
        }
    }

    private val skipToPreviousAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackState.ACTION_SKIP_TO_PREVIOUS)
    }

    private val skipToNextAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackState.ACTION_SKIP_TO_NEXT)
    }

    private val playAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackState.ACTION_PLAY)
    }

    private val pauseAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackState.ACTION_PAUSE)
    }

    /**
     * Opens MainActivity with a MainStartParam of CATEGORY_READ_BOOKS, -1 and "" under the
     * "ket_start_from_param" key. The cover uses it, and so does the play/pause button when no
     * book is loaded. Android 12 (API 31) and later require a mutability flag, so FLAG_IMMUTABLE
     * is passed there and 0 below it.
     */
    private val selectBookAction: (appWidgetContext: Context) -> PendingIntent = { context ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, MainActivity::class.java).apply {
                    putExtra(
                        "ket_start_from_param",
                        MainStartParam(MainStartParam.StartType.CATEGORY_READ_BOOKS, -1, "")
                    )
                },
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, MainActivity::class.java).apply {
                    putExtra(
                        "ket_start_from_param",
                        MainStartParam(MainStartParam.StartType.CATEGORY_READ_BOOKS, -1, "")
                    )
                },
                0
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Only broadcasts carrying this extra redraw the widget; super.onReceive still runs for
        // every intent, so standard widget broadcasts keep reaching onUpdate.
        if (intent.hasExtra("widget:is_setup")) {
            updateWidget(context, intent)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Binds only the button handlers, to the program's player controls (MediaService's
        // PlayerControlReceiver). The play/pause handler and icon are set by updateWidget.
        appWidgetIds.forEach { appWidgetId ->
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget).apply {
                setOnClickPendingIntent(R.id.btn_rewind, RewindPendingIntent(context))
                setOnClickPendingIntent(R.id.btn_forward, ForwardPendingIntent(context))
                setOnClickPendingIntent(R.id.btn_prev, SkipToPreviousPendingIntent(context))
                setOnClickPendingIntent(R.id.btn_next, SkipToNextPendingIntent(context))
                setOnClickPendingIntent(R.id.imv_book, selectBookAction(context))
            }
            // Each id gets its own RemoteViews, and only these five click handlers are set here;
            // titles and images stay as the layout defines them until updateWidget runs.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    private fun updateWidget(context: Context, intent: Intent) {
        // A missing extra becomes "", which matches neither case in
        // updateIsBookSetupToPlayerField, so the flag keeps its earlier value.
        val action = intent.getStringExtra("widget:is_setup") ?: ""
        updateIsBookSetupToPlayerField(action)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Redraws every placed instance of this provider, not just one; if none are placed, the
        // array is empty and nothing happens.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, AbookWidgetProvider::class.java))

        appWidgetIds.forEach { appWidgetId ->
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget)

            // The flag is read after being updated above, so an "on_service_destroy" broadcast
            // always lands here. A setup broadcast with an empty or missing book name also shows
            // the prompt, even though the flag is true.
            if (!isBookSetupToPlayer || intent.getStringExtra("widget:book:name").isNullOrEmpty()) {
                remoteViews.setTextViewText(R.id.tv_book_title, context.getString(R.string.choose_a_book))
                remoteViews.setTextViewText(R.id.tv_track_title, "")
                // Without a book, tapping play opens the book list instead of sending a player
                // command.
                remoteViews.setOnClickPendingIntent(R.id.btn_play_pause, selectBookAction(context))
                remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_notification_play)
                remoteViews.setImageViewResource(R.id.imv_book, R.drawable.book)
                // This branch pushes its views at once; the book branch below pushes them only
                // from the image callbacks.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            } else {
                remoteViews.setTextViewText(
                    R.id.tv_book_title,
                    intent.getStringExtra("widget:book:name")
                )
                remoteViews.setTextViewText(
                    R.id.tv_track_title,
                    intent.getStringExtra("widget:book:track_title")
                )

                // A missing extra counts as not playing, so the play icon is shown.
                val isPlaying = intent.getBooleanExtra("widget:book:isPlaying", false)
                val drawable = if (isPlaying) {
                    R.drawable.ic_notification_pause
                } else {
                    R.drawable.ic_notification_play
                }

                remoteViews.setImageViewResource(R.id.btn_play_pause, drawable)
                // The program's play/pause toggles: pause while playing, play otherwise.
                remoteViews.setOnClickPendingIntent(R.id.btn_play_pause, PlayPausePendingIntent(context))

                // The titles, icon and click handler set above reach the widget only when one of
                // these callbacks calls updateAppWidget, so the instance keeps its previous look
                // until the cover load finishes or fails. Each loop pass captures its own
                // remoteViews and appWidgetId.
                GlobalScope.launch {
                    GlideApp.with(context)
                        .asBitmap()
                        .load(intent.getStringExtra("widget:book:image"))
                        .into(object : SimpleTarget<Bitmap>() {
                            // Each callback pushes the whole RemoteViews, so the cover and the
                            // text set above arrive together.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                remoteViews.setImageViewBitmap(R.id.imv_book, resource)
                                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                            }

                            // A null or unreadable image string ends here; the default book
                            // drawable is shown, and the titles still appear.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                remoteViews.setImageViewResource(R.id.imv_book, R.drawable.book)
                                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                            }
                        })
                }
            }
        }
    }

    /**
     * Only these two values change the flag; any other action leaves it as it was. Because it is a
     * process-wide field, the value persists across broadcasts for as long as the process lives.
     */
    private fun updateIsBookSetupToPlayerField(action: String) {
        when (action) {
            "on_book_source_load" -> isBookSetupToPlayer = true
            "on_service_destroy" -> isBookSetupToPlayer = false
        }
    }
}
