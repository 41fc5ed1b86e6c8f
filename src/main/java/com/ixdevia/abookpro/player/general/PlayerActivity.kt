/*
 * Connects to MediaService through a Media3 MediaController on each resume and tears that
 * connection down on each pause. onResume builds the controller asynchronously. When the future
 * completes, attachController hands it to the injected PlaybackControllerImpl, binds that object
 * to the activity lifecycle and adds a second player listener. A broadcast receiver, registered
 * only between onResume and onPause, turns network broadcasts into ConnectionLostCause values for
 * the subclass. onDestroy queues a delayed StopServiceWorker that any later
 * PlayerActivity.onResume cancels, so the service is stopped only if none resumes within that
 * delay.
 */
package com.ixdevia.abookpro.player.general

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.ExecutorCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostBottomSheetDialog
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostDialog
import com.ixdevia.abookpro.player.controller.PlaybackControllerImpl
import device.isTablet
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

abstract class PlayerActivity : Hilt_PlayerActivity() {
    /**
     * Assigned anew in every onResume and read by getSessionController and onPause; reading it
     * before the first onResume throws UninitializedPropertyAccessException.
     */
    private lateinit var browserFuture: ListenableFuture<MediaController>

    @Inject
    lateinit var _playbackController: PlaybackControllerImpl

    val playbackController: PlaybackControllerImpl
        get() = _playbackController

    private val networkReceiver = object : BroadcastReceiver() {

        // The extra defaults to false, so a connection broadcast without it is reported as
        // NoConnection; other actions are ignored.
        override fun onReceive(context: Context, intent: Intent) = when (intent.action) {
            "FILTER_NETWORK_CONNECTION" -> {
                onConnectionStateChanged(
                    if (intent.getBooleanExtra("KEY_CAUSED_BY_BROKEN_BOOK_EXTRA", false))
                        ConnectionLostCause.BrokenBook
                    else ConnectionLostCause.NoConnection,
                )
            }

            else -> {}
        }
    }

    /**
     * Added last in attachController and removed in onPause, after the lifecycle observer is gone
     * but before the controller is released.
     */
    private val mediaControllerCallback = object : Player.Listener {
        override fun onSurfaceSizeChanged(i: Int, i1: Int) {
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            //stub
        }

        override fun onPlayerError(playbackException: PlaybackException) {
            //stub
        }

        override fun onPlaybackSuppressionReasonChanged(i: Int) {
            //stub
        }

        override fun onEvents(player: Player, p0: Player.Events) {
            //stub
        }

        override fun onDeviceVolumeChanged(p0: Int, p1: Boolean) {
        }

        override fun onPlaybackStateChanged(repeatMode: Int) {
        }

        override fun onMediaItemTransition(p1: MediaItem?, p0: Int) {
        }


        override fun onVideoSizeChanged(p0: VideoSize) {
        }

        override fun onShuffleModeEnabledChanged(p0: Boolean) {
        }


        override fun onPlaybackParametersChanged(p0: PlaybackParameters) {
            //stub
        }

        override fun onRepeatModeChanged(playbackState: Int) {
        }

        override fun onPlayerStateChanged(p1: Boolean, p0: Int) {
        }


        override fun onMediaMetadataChanged(p0: MediaMetadata) {
        }


        override fun onRenderedFirstFrame() {
            //stub
        }

        override fun onTracksChanged(p0: Tracks) {
        }

        override fun onAudioAttributesChanged(p0: AudioAttributes) {
            //stub

        }


        override fun onTimelineChanged(
            mediaItem: Timeline,
            reason: Int,
        ) {
        }


        override fun onCues(p0: CueGroup) {
        }

        override fun onDeviceInfoChanged(p0: DeviceInfo) {
        }


        override fun onPlaylistMetadataChanged(p0: MediaMetadata) {
        }

        override fun onMetadata(metadata: Metadata) {
            //stub
        }

        override fun onPlayerErrorChanged(p0: PlaybackException?) {
        }

        override fun onSkipSilenceEnabledChanged(p0: Boolean) {
        }

        override fun onAudioSessionIdChanged(p0: Int) {
        }

        //stub
        override fun onLoadingChanged(p0: Boolean) {
        }

        override fun onTrackSelectionParametersChanged(p0: TrackSelectionParameters) {

        }

        override fun onCues(p0: MutableList<Cue>) {
        }

        override fun onVolumeChanged(p0: Float) {
        }

        override fun onSeekBackIncrementChanged(p0: Long) {
        }

        override fun onAvailableCommandsChanged(p0: Player.Commands) {
        }

        override fun onSeekForwardIncrementChanged(p0: Long) {
        }

        override fun onMaxSeekToPreviousPositionChanged(p0: Long) {
        }

        override fun onIsLoadingChanged(isPlaying: Boolean) {
            //stub
        }

        override fun onPositionDiscontinuity(
            p0: Player.PositionInfo,
            p1: Player.PositionInfo,
            p2: Int,
        ) {
        }

        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            eventTime: Int,
        ) {
        }
    }

    /**
     * Never blocks: while the session is still connecting isDone is false and null comes back. A
     * failed connection surfaces as ExecutionException from get and also maps to null, so callers
     * only ever see a connected controller or null.
     */
    fun getSessionController(): MediaController? {
        val future = browserFuture
        val isReadyForGetting = browserFuture.isDone && !future.isCancelled
        return if (isReadyForGetting) try {
            future.get()
        } catch (ignored: ExecutionException) {
            null
        } else null
    }

    abstract fun onConnectionStateChanged(state: ConnectionLostCause?)

    fun attachController() {
        // Runs from the future listener on the main thread; if the connection failed or was
        // cancelled there is nothing to attach.
        val controller = getSessionController() ?: return
        // Timber.tag applies only to the next log call, so the tag must be set right before each d
        // call.
        Timber.tag(MediaPlayerController)
        Timber.d(controller.toString())
        val impl = playbackController
        // The controller must be stored and isActualPlaying seeded from the live isPlaying before
        // refreshState, so the refreshed state reflects this connection rather than a stale one.
        controller.addListener(impl)
        impl.controller = controller
        impl.isActualPlaying.value = controller.isPlaying
        impl.refreshState()
        bindPlaybackController(playbackController)
        controller.addListener(mediaControllerCallback)
    }

    fun showPlayerErrorDialog() {
        val manager = supportFragmentManager
        // Both dialog tags are checked, so at most one connection-lost dialog of either kind is
        // shown, even after a device class switch.
        if (manager.findFragmentByTag(ConnectionLostDialog.TAG) == null &&
            manager.findFragmentByTag(ConnectionLostBottomSheetDialog.TAG) == null
        ) {
            // Bound reference to the current playbackController instance; Retry stops playback
            // through it.
            val callback = playbackController::stop
            if (this.isTablet()) {
                ConnectionLostDialog().apply {
                    onRetry = callback
                }
                    .show(manager, ConnectionLostDialog.TAG)
            } else {
                ConnectionLostBottomSheetDialog().apply {
                    onRetry = callback
                }
                    .show(manager, ConnectionLostBottomSheetDialog.TAG)
            }
        }
    }

    /**
     * cancelAllWorkByTag runs first, so at most one delayed stop from this path is pending. The
     * delay gives a PlayerActivity that resumes right after, for example a recreated one, time to
     * cancel the stop in its onResume.
     */
    override fun onDestroy() {
        // The request carries 1000 ms and the STOP_SERVICE_WORKER tag. onResume passes the same
        // tag to cancelAllWorkByTag, so the strings must stay equal.
        val workRequest = OneTimeWorkRequest.Builder(StopServiceWorker::class.java)
            .setInitialDelay(1000L, TimeUnit.MILLISECONDS)
            .addTag("STOP_SERVICE_WORKER")
            .build()
        val workManager = WorkManager.getInstance(this)
        workManager.cancelAllWorkByTag("STOP_SERVICE_WORKER")
        workManager.enqueue(workRequest)
        super.onDestroy()
    }

    /**
     * Order matters: getSessionController must run before the future is cancelled, otherwise the
     * callback could no longer be removed from the connected controller.
     */
    override fun onPause() {
        unregisterReceiver(networkReceiver)
        lifecycle.removeObserver(playbackController)
        getSessionController()?.removeListener(mediaControllerCallback)
        run {
            // cancel returns false only when the future has already finished. In that case getDone
            // returns the connected controller, which is released to disconnect from the session.
            // A cancelled or failed future makes getDone throw, and the catches call super.onPause
            // and return from onPause itself, since run is inline.
            if (!browserFuture.cancel(true)) try {
                Futures.getDone(browserFuture).release()
            } catch (ignored: CancellationException) {
                super.onPause()
                return
            } catch (ignored: ExecutionException) {
                super.onPause()
                return
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Drops a stop queued by an earlier onDestroy, so the service keeps running while this
        // activity is in front.
        WorkManager.getInstance(this).cancelAllWorkByTag("STOP_SERVICE_WORKER")

        try {
            val sessionToken = SessionToken(
                this,
                ComponentName(this, MediaService::class.java),
            )
            val bundle = Bundle.EMPTY
            val listener = object : MediaController.Listener {}
            // On the main thread, where onResume runs, myLooper is the main looper; the fallback
            // only covers a thread with no looper.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            // The future is completed on that looper once the session connects, not inline, so
            // the listener below always runs after browserFuture is assigned.
            val future = MediaController.Builder(this, sessionToken)
                .setConnectionHints(bundle)
                .setListener(listener)
                .setApplicationLooper(looper)
                .buildAsync()
            // Replaces the future from the previous resume, which onPause already cancelled or
            // released.
            browserFuture = future

            // Attach the controller once the future completes
            browserFuture.addListener(
                { attachController() },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mainExecutor
                } else {
                    ExecutorCompat.create(Handler(mainLooper))
                },
            )
        } catch (e: Throwable) {
            // A failure to build the token or controller is only logged, and the receiver is still
            // registered below.
            Timber.e(e)
        }

        val filter = IntentFilter("FILTER_NETWORK_CONNECTION")
        registerReceiver(networkReceiver, filter)
    }

    /**
     * removeObserver before addObserver keeps impl registered once when this runs again after a
     * reconnect; addObserver then replays lifecycle events up to the current state.
     */
    open fun bindPlaybackController(playbackController: PlaybackControllerImpl) {
        val impl = this.playbackController
        Timber.tag(MediaPlayerController)
        Timber.d(impl.toString())
        val lifecycleRegistry = lifecycle
        lifecycleRegistry.removeObserver(impl)
        lifecycleRegistry.addObserver(impl)
    }

    companion object {
        const val MediaPlayerController = "MediaPlayerController"
    }

    /**
     * Any exception from the platform call is swallowed and turns into null, the same value
     * startService returns when the service cannot be found.
     */
    override fun startForegroundService(service: Intent?): ComponentName? = runCatching {
        super.startForegroundService(service)
    }.getOrNull()

    override fun startService(service: Intent?): ComponentName? = runCatching {
        super.startService(service)
    }.getOrNull()
}
