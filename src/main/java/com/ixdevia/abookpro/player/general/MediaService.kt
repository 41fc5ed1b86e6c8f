/*
 * Runs the audiobook player as a media session service. onCreate builds an ExoPlayer with
 * 30-second seek steps and wraps it in a MediaSession that exposes two custom seek buttons. It
 * also registers the control and headphone receivers and starts two coroutines: one loads each
 * current book from PlaybackStateHolder into the player, and one posts a limit notification to
 * users without premium. Player callbacks, notification updates, stop and destroy all call
 * saveProgress, which enqueues a worker with the current item index and position. Every lazy
 * handler and receiver captures player, so none may be touched before onCreate assigns it.
 */
package com.ixdevia.abookpro.player.general

import android.app.Activity
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.MediaSessionService
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.notifications.NotificationFactory
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManager
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.interactors.player.PlayerComponent
import com.ixdevia.abookpro.domain.interactors.player.PlayerInteractorImpl
import com.ixdevia.abookpro.domain.usecases.books.SendReportUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.common.WidgetSetupState
import com.ixdevia.abookpro.player.common.getBookId
import com.ixdevia.abookpro.player.common.registerReceiverCompat
import com.ixdevia.abookpro.player.common.toMediaItems
import com.ixdevia.abookpro.player.limits.LimitsRunnable
import com.ixdevia.abookpro.player.receivers.HeadphoneStateReceiver
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver
import dagger.hilt.android.AndroidEntryPoint
import handlers.PlayerErrorHandler
import handlers.PlayerStateHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import settings.playbackSettings
import kotlin.properties.Delegates

@AndroidEntryPoint
class MediaService : Hilt_MediaService(), MediaSession.Callback, Player.Listener, MediaSessionService.Listener {

    /**
     * Lazy so the handler is built on first use in onIsPlayingChanged or onPlayerError, after
     * onCreate has assigned player.
     */
    private val errorHandler: Lazy<PlayerErrorHandler> =
        lazy { PlayerErrorHandler(player) }

    /**
     * Assigned in onCreate; onConnect iterates it, so it must be set before any controller
     * connects.
     */
    lateinit var customCommands: List<CommandButton>
    /**
     * Starts empty and is replaced in onCreate with a copy of customCommands; onPostConnect sends
     * nothing while it is empty.
     */
    var customLayout: ImmutableList<CommandButton> = ImmutableList.of()

    /**
     * Delegates.notNull throws IllegalStateException on any read before the assignment in
     * onCreate.
     */
    var mediaSession: MediaSession by Delegates.notNull()
    var player: Player by Delegates.notNull()

    @Inject
    internal lateinit var interactor: PlayerComponent

    @Inject
    internal lateinit var sendBookReportUseCase: SendReportUseCase

    @Inject
    internal lateinit var notificationFactory: NotificationFactory

    @Inject
    internal lateinit var subscriptionManager: SubscriptionManager

    @Inject
    internal lateinit var limitsRunnable: LimitsRunnable

    /**
     * Lazy so the receiver captures the assigned player; .value returns the same cached instance,
     * so onDestroy unregisters exactly the object registered in onCreate.
     */
    private val playerControlReceiver: Lazy<PlayerControlReceiver> =
        lazy { PlayerControlReceiver(player) }
    /**
     * The bound reference player::pause is evaluated on first access, so it pauses the single
     * player created in onCreate.
     */
    private val headphoneControlReceiver: Lazy<HeadphoneStateReceiver> =
        lazy { HeadphoneStateReceiver(player::pause) }
    /**
     * Supplies both the context and the player that saveProgress reads.
     */
    private val stateHandler: Lazy<PlayerStateHandler> =
        lazy { PlayerStateHandler(applicationContext, player) }

    /**
     * Enqueues saving of the playback progress of the current book.
     */
    fun saveProgress() {
        // Does nothing when no book id can be read from the player, for example before any book is
        // loaded.
        player.getBookId()?.let { bookId ->
            val handler = stateHandler.value
            val handlerPlayer = handler.player
            // Failures in the lookup or the enqueue are logged, not thrown, because this runs from
            // many player callbacks and from onDestroy.
            runCatching {
                // The type is read as an int under "TYPE_KEY"; a missing extras bundle counts as
                // 0, and a missing item or metadata falls back to APP_BOOK.
                val locationType = handlerPlayer.currentMediaItem?.mediaMetadata?.let { metadata ->
                    BookLocationType.Companion.valueOf(metadata.extras?.getInt("TYPE_KEY") ?: 0)
                } ?: BookLocationType.APP_BOOK
                // Media3 reports currentPosition in milliseconds within the item at
                // currentMediaItemIndex, so the worker gets both the track and the offset.
                SaveProgressWorker.enqueue(
                    handler.context,
                    bookId,
                    handlerPlayer.currentMediaItemIndex,
                    handlerPlayer.currentPosition,
                    locationType
                )
            }.onFailure {
                Logger.error("Save progress error", it)
            }
        }
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate, so it must run before anything
        // below uses interactor, limitsRunnable or the factories.
        super.onCreate()

        // These two buttons are the only custom commands; onConnect grants their session commands
        // and onCustomCommand handles their actions.
        val seekPrevious = CustomCommand.SeekPrevious30Command.toCommandButton(
            this.applicationContext
        )
        val seekForward = CustomCommand.SeekForward30Command.toCommandButton(
            this.applicationContext
        )
        customCommands = listOf(seekPrevious, seekForward)
        customLayout = ImmutableList.copyOf(customCommands)

        // Passing true with the audio attributes lets the player manage audio focus itself; the
        // 30000 ms increments are what seekForward and seekBack use in onCustomCommand.
        val exoPlayer = ExoPlayer.Builder(applicationContext)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true,
            )
            .setSeekForwardIncrementMs(30000)
            .setSeekBackIncrementMs(30000)
            .build()
        // Registers this service as the Player.Listener, so the overrides below (playing, errors,
        // discontinuities, state) receive the player's events.
        exoPlayer.addListener(this) // Listen events for player
        player = exoPlayer

        // Build a PendingIntent that can be used to launch the UI.
        val builder = TaskStackBuilder.create(this.applicationContext)
        builder.addNextIntent(
            Intent(this.applicationContext, getMainActivityClass()).apply {
                // Opens MainActivity in a new task, clearing any activities above an existing
                // instance.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Lets MainActivity tell that it was opened from the media notification.
                putExtra("FROM_NOTIFICATION", true)
            },
        )
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
        // session always carries this intent's extras.
        val sessionActivityPendingIntent: PendingIntent? =
            builder.getPendingIntent(
                0,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // Create a new MediaSession.
        mediaSession = MediaSession.Builder(this, player)
            .setCallback(this)
            .setSessionActivity(sessionActivityPendingIntent!!)
            .build()

        // Sets the layout on the session for all controllers; the listener is registered only on
        // Android 12 (S) and later, which is where foreground-start refusals reach
        // onForegroundServiceStartNotAllowedException.
        if (customLayout.isNotEmpty()) {
            mediaSession.setCustomLayout(customLayout)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Register this service as the session service listener.
                setListener(this)
            }
        }

        // Receivers init.
        registerReceiverCompat(playerControlReceiver.value, PlayerControlReceiver.Action.toIntentFilters())
        // Both receivers are registered here and unregistered in onDestroy.
        registerReceiverCompat(headphoneControlReceiver.value, HeadphoneStateReceiver.Action.toIntentFilters())

        // Started last, because the collectors use player and the injected fields set above.
        setupObservers()
    }

    private fun setupObservers() {
        // Load the selected book into the player.
        serviceScope.launch {
            // collectLatest cancels handling of a book that is still being processed when a newer
            // one arrives; null values, such as the one written in onDestroy, are skipped and the
            // player keeps its items.
            PlaybackStateHolder.currentBook.collectLatest { book ->
                if (book != null) {
                    // setMediaItems replaces the whole playlist and resets the position; prepare
                    // then starts loading, so a new book is ready to play without further calls.
                    player.setMediaItems(book.toMediaItems(playbackSettings(applicationContext)))
                    player.prepare()
                    limitsRunnable.isMyBook = book.isMyBook
                }
            }
        }

        // Show the limit notification to users without premium.
        serviceScope.launch {
            (interactor as PlayerInteractorImpl).limitsRepository.observeLimitEnds()
                .collectLatest { isLimitEnded ->
                    if (!isLimitEnded) {
                        // Only a true value, meaning the limit has ended, goes on to the premium
                        // check.
                        return@collectLatest
                    }
                    // Users with premium never see the notification.
                    if ((subscriptionManager as SubscriptionManagerImpl).billingManager.hasPremium()) {
                        return@collectLatest
                    }
                    val factory = notificationFactory
                    val res = factory.resources
                    val channelName = res.getString(R.string.notification_channel_name)
                    // The channel is created before notify because Android 8 and later drops
                    // notifications whose channel does not exist.
                    factory.createChannel("abook_limit_ends_notification_chanel", channelName)
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                        .bigText(res.getString(R.string.limit_notification_description))
                    val notificationBuilder =
                        NotificationCompat.Builder(factory.context, "abook_limit_ends_notification_chanel")
                            .setSmallIcon(R.mipmap.ic_launcher_slava_ukraini)
                            .setContentTitle(res.getString(R.string.limit_notification_title))
                            .setStyle(bigTextStyle)
                            .setContentIntent(factory.notificationDismissPendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setAutoCancel(true)
                            .setShowWhen(true)
                    Logger.tag(NotificationFactory::class.java.simpleName)
                    Logger.debug("showLimitEndsNotification()")
                    // A fixed id means repeated limit events replace the earlier notification
                    // instead of stacking.
                    factory.notificationManager.notify(228, notificationBuilder.build())
                }
        }
    }

    private fun sendBookReport(book: Book) {
        serviceScope.launch {
            // Runs in serviceScope so onPlayerError returns without waiting for the report to be
            // sent.
            sendBookReportUseCase.sendReport(book.id, "auto_report", BookReportType.AUTO)
        }
    }

    /**
     * Every controller gets the same single session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    override fun onUpdateNotification(session: MediaSession) {
        // super posts the media notification; afterwards the widget is refreshed only when an item
        // is loaded.
        super.onUpdateNotification(session)
        this.player.currentMediaItem?.let {
            val isPlaying = player.isPlaying
            // update widget
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                putExtra("widget:is_setup", WidgetSetupState.ON_BOOK_LOAD.action)
                putExtra("widget:book:name", it.mediaMetadata.title)
                putExtra("widget:book:track_title", it.mediaMetadata.subtitle)
                putExtra("widget:book:isPlaying", isPlaying)
                // Media3 types artworkUri as nullable, and toString on a null Uri yields the text
                // "null".
                putExtra("widget:book:image", it.mediaMetadata.artworkUri.toString())
            }
            this.sendBroadcast(intent)
        }

        // Runs even when no item is loaded; saveProgress then returns early because there is no
        // book id.
        saveProgress()
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        val connectionResult = super.onConnect(session, controller)
        // Keeps the default session commands and adds each custom button's command; buttons
        // without a sessionCommand add nothing.
        val sessionCommandsBuilder = connectionResult.availableSessionCommands.buildUpon()
        customCommands.forEach {
            it.sessionCommand?.let { command -> sessionCommandsBuilder.add(command) }
        }

        return MediaSession.ConnectionResult.accept(
            sessionCommandsBuilder.build(),
            connectionResult.availablePlayerCommands
        )
    }

    override fun onPostConnect(session: MediaSession, controller: MediaSession.ControllerInfo) {
        // Sends the layout to each connected controller whose controllerVersion is not 0.
        if (customLayout.isNotEmpty() && controller.controllerVersion != 0) {
            // Send the custom layout to the connected controller.
            mediaSession.setCustomLayout(controller, customLayout)
        }
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        // Matches the incoming action string; with the 30000 ms increments, a forward press at
        // 65000 ms moves playback to 95000 ms. An unknown action throws IllegalArgumentException.
        when (customCommand.customAction) {
            CustomCommand.Action.SEEK_TO_FORWARD_30_SEC.intentAction -> {
                player.seekForward()
            }

            CustomCommand.Action.SEEK_TO_PREVIOUS_30_SEC.intentAction -> {
                player.seekBack()
            }

            else -> throw IllegalArgumentException("Custom action not found")
        }

        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    /**
     * This method is called on destroy the service
     */
    override fun onDestroy() {
        // Progress is saved first, because saveProgress reads the player, which is released on the
        // next line.
        saveProgress()
        player.release()
        mediaSession.release()
        // Clears the shared current book; the collector in setupObservers ignores null, so nothing
        // is reloaded.
        PlaybackStateHolder.currentBook.value = null
        clearListener()
        unregisterReceiver(playerControlReceiver.value)
        unregisterReceiver(headphoneControlReceiver.value)
        // Stops any running limits job, since the player it tracked is gone.
        limitsRunnable.job?.cancel()
        super.onDestroy()
    }

    override fun stopService(name: Intent?): Boolean {
        // Saves before stopping because the service may be destroyed right afterwards.
        saveProgress()
        return super.stopService(name)
    }

    /**
     * Media3 passes true here when playback starts and false when it stops.
     */
    override fun onIsPlayingChanged(isOnline: Boolean) {
        if (isOnline) {
            // Purchases are refreshed before the limits logic runs, so a new premium purchase is
            // seen; a pause cancels the limits job.
            limitsRunnable.billingManager.updatePurchases()
            limitsRunnable.run()
        } else {
            limitsRunnable.job?.cancel()
        }
        saveProgress()
        val handler = errorHandler.value
        if (isOnline) {
            // Once playback resumes, a queued error reaction is dropped so it does not fire after
            // recovery.
            handler.limitHandler.removeCallbacks(handler.errorRunnable)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val handler = errorHandler.value
        // Only reacts while items are loaded; removing before posting keeps at most one copy of
        // errorRunnable queued.
        if (handler.player.mediaItemCount != 0) {
            Logger.error("Player error: ", error)
            handler.limitHandler.removeCallbacks(handler.errorRunnable)
            handler.limitHandler.post(handler.errorRunnable)
        }
        // Matches the cause message exactly: "Response code: 404" reports the current book and
        // sends true in the broadcast, while any other error still broadcasts, with false.
        val isCausedByBrokenBook = error.cause?.message == "Response code: 404"
        if(isCausedByBrokenBook) {
            PlaybackStateHolder.currentBook.value?.let {
                sendBookReport(it)
            }
        }
        Intent().apply {
            action = "FILTER_NETWORK_CONNECTION"
        }.also {
            it.putExtra("KEY_CAUSED_BY_BROKEN_BOOK_EXTRA", isCausedByBrokenBook)
            this@MediaService.sendBroadcast(it)
        }
    }

    /**
     * Called when Android refuses to start the foreground service; posts a plain notification that
     * opens MainActivity.
     */
    override fun onForegroundServiceStartNotAllowedException() {
        val factory = notificationFactory
        val res = factory.resources
        val channelName = res.getString(R.string.notification_channel_name)
        factory.createChannel("abook_session_notification_channel_id", channelName)
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .bigText(res.getString(R.string.notification_content_text))
        val context = factory.context
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(Intent(context, MainActivity::class.java))
            // FLAG_UPDATE_CURRENT keeps an existing pending intent with request code 0 but
            // refreshes its extras.
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notificationBuilder = NotificationCompat.Builder(context, "abook_session_notification_channel_id")
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher_slava_ukraini)
            .setContentTitle(res.getString(R.string.app_name))
            .setStyle(bigTextStyle)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        // A fixed id means each refusal replaces the earlier notification.
        factory.notificationManager.notify(1488, notificationBuilder.build())
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int) {
        // Saves progress on every seek, track change or other position jump.
        saveProgress()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // When the task is swiped away, the service stops only if playback is not set to continue;
        // otherwise playback goes on in the background.
        if (!(this.player.playWhenReady)) {
            stopSelf()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        saveProgress()
    }

    /**
     * Returns the [Activity] class opened by the session activity intent.
     *
     * @return the [Activity] class
     */
    fun getMainActivityClass(): Class<*> = MainActivity::class.java

    /**
     * Every playback state change, such as buffering, ready or ended, saves progress.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        saveProgress()
    }

    companion object
}
