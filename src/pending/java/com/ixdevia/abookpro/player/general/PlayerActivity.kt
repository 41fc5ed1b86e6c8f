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
import androidx.core.os.g
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.k_2
import androidx.media3.common.l_2
import androidx.media3.common.n_2
import androidx.media3.common.o_2
import androidx.media3.common.s_2
import androidx.media3.common.v_2
import androidx.media3.common.w_2
import androidx.media3.common.x_2
import androidx.media3.session.b5_2
import androidx.media3.session.p_2
import androidx.media3.session.q
import androidx.media3.session.v4_2
import androidx.work.impl.c0_2
import androidx.work.m_2
import com.google.common.util.concurrent.h_2
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostBottomSheetDialog
import com.ixdevia.abookpro.player.common.dialogs.ConnectionLostDialog
import com.ixdevia.abookpro.player.controller.PlaybackControllerImpl
import device.isTablet
import tasks2.b0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Base for player screens: a session controller for MediaService is built on each resume and
 * released on pause. Subclasses decide how to show a lost connection.
 */
internal abstract class PlayerActivity : Hilt_PlayerActivity() {
    private lateinit var browserFuture: androidx.media3.session.s_2<q>

    @Inject
    lateinit var _playbackController: PlaybackControllerImpl

    val playbackController: PlaybackControllerImpl
        get() = _playbackController

    /**
     * Registered at the end of onResume and unregistered first thing in onPause, so the two calls
     * always pair up.
     */
    private val networkReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) = when (intent.action) {
            "FILTER_NETWORK_CONNECTION" -> {
                // A missing extra counts as false, so a bare broadcast reports NoConnection.
                onConnectionStateChanged(
                    if (intent.getBooleanExtra("KEY_CAUSED_BY_BROKEN_BOOK_EXTRA", false))
                        ConnectionLostCause.BrokenBook
                    else ConnectionLostCause.NoConnection,
                )
            }

            else -> {}
        }
    }

    private val mediaControllerCallback = object : o_2.c_2 {
        override fun E0(i: Int, i1: Int) {
        }

        override fun H0(isPlaying: Boolean) {
            //stub
        }

        override fun F(playbackException: PlaybackException) {
            //stub
        }

        override fun G(i: Int) {
            //stub
        }

        override fun R(p0: o_2.b_2) {
            //stub
        }

        override fun W(p0: Int, p1: Boolean) {
        }

        override fun Z(repeatMode: Int) {
        }

        override fun a0(p0: Int, p1: k_2) {
        }


        override fun d(p0: x_2) {
        }

        override fun d0(p0: Boolean) {
        }


        override fun e0(p0: n_2) {
            //stub
        }

        override fun f(playbackState: Int) {
        }

        override fun h0(p0: Int, p1: Boolean) {
        }


        override fun k0(p0: l_2) {
        }


        override fun m() {
            //stub
        }

        override fun m0(p0: v_2) {
        }

        override fun n(p0: androidx.media3.common.b_2) {
            //stub

        }


        override fun b0(
            mediaItem: s_2?,
            reason: Int,
        ) {
        }


        override fun t(p0: g2.b_2) {
        }

        override fun t0(p0: androidx.media3.common.f) {
        }


        override fun u(p0: l_2) {
        }

        override fun w(metadata: Metadata) {
            //stub
        }

        override fun w0(p0: PlaybackException) {
        }

        override fun x() {
        }

        override fun y(p0: Boolean) {
        }

        override fun z0(p0: Int) {
        }

        //stub
        override fun U(p0: Boolean) {
        }

        override fun q0(p0: w_2) {

        }

        override fun r0(p0: MutableList<*>) {
        }

        override fun X(p0: Float) {
        }

        override fun i0(p0: Long) {
        }

        override fun F0(p0: o_2.a_2) {
        }

        override fun l0(p0: Long) {
        }

        override fun x0(p0: Long) {
        }

        override fun J(isPlaying: Boolean) {
            //stub
        }

        override fun G0(
            p0: o_2.d_2,
            p1: o_2.d_2,
            p2: Int,
        ) {
        }

        override fun v0(
            eventTime: Int,
            playWhenReady: Boolean,
        ) {
        }
    }

    /**
     * Returns null until the future is done, and also after onPause cancels it, so get() never
     * blocks. browserFuture is lateinit, so this throws if called before onResume has assigned it.
     */
    fun getSessionController(): q? {
        val future = browserFuture
        val isReadyForGetting = browserFuture.isDone && !future.isCancelled
        return if (isReadyForGetting) future.get() else null
    }

    abstract fun onConnectionStateChanged(state: ConnectionLostCause?)

    /**
     * Runs once the future completes. mediaController and playingState are set before refreshState
     * runs.
     */
    fun attachController() {
        val controller = getSessionController() ?: return
        sg.a_2.i(MediaPlayerController)
        sg.a_2.a(controller.toString())
        val impl = playbackController
        controller.m0(impl)
        impl.mediaController = controller
        impl.playingState.value = controller.h()
        impl.refreshState()
        // Runs on every resume. bindPlaybackController removes the observer before adding it, so
        // it is not registered twice.
        bindPlaybackController(playbackController)
        controller.m0(mediaControllerCallback)
    }

    /**
     * Either dialog tag blocks both variants, so repeated broadcasts never stack a second dialog.
     * On tablets the centered dialog is used, elsewhere the bottom sheet.
     */
    fun showPlayerErrorDialog() {
        val manager = supportFragmentManager
        if (manager.F(ConnectionLostDialog.TAG) == null &&
            manager.F(ConnectionLostBottomSheetDialog.TAG) == null
        ) {
            val callback = playbackController::stop
            if (this.isTablet()) {
                ConnectionLostDialog().apply {
                    onRetry = callback
                }
                    .k1(manager, ConnectionLostDialog.TAG)
            } else {
                ConnectionLostBottomSheetDialog().apply {
                    onRetry = callback
                }
                    .k1(manager, ConnectionLostBottomSheetDialog.TAG)
            }
        }
    }

    override fun onDestroy() {
        // The request carries 1000 ms and the STOP_SERVICE_WORKER tag. onResume passes the same
        // tag to c, so the strings must stay equal.
        val workRequest = m_2.a_2(StopServiceWorker::class.java)
            .e(1000L, TimeUnit.MILLISECONDS)
            .a("STOP_SERVICE_WORKER")
            .b()
        val workManager = c0_2.e(this)
        workManager.c("STOP_SERVICE_WORKER")
        workManager.b(workRequest)
        super.onDestroy()
    }

    /**
     * Every exit path calls super.onPause(). Skipping it makes the framework throw
     * SuperNotCalledException.
     */
    override fun onPause() {
        unregisterReceiver(networkReceiver)
        v.c(playbackController)
        getSessionController()?.apply {
            f0(mediaControllerCallback)
            // cancel returns false when the future has already completed, which is the usual case
            // after attachController ran.
            if (!browserFuture.cancel(true)) try {
                h_2.t(browserFuture).a()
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

        // Same tag as the stop worker queued in onDestroy, so the two strings must match.
        c0_2.e(this).c("STOP_SERVICE_WORKER")

        try {
            val sessionToken = v4_2(
                this,
                ComponentName(this, MediaService::class.java),
            )
            val bundle = Bundle.EMPTY
            val listener = p_2()
            // Falls back to the main looper when the calling thread has none.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val future = androidx.media3.session.s_2<q>(looper)
            val bitmapLoader = if (sessionToken.a.e()) androidx.media3.session.b_2(b5_2()) else null
            val controller = q(
                this,
                sessionToken,
                bundle,
                listener,
                looper,
                future,
                bitmapLoader,
            )
            // The future is completed by a post on that looper, not inline, so the listener below
            // always runs after browserFuture is assigned.
            b0_2.L(Handler(looper)) {
                future.b(controller)
            }
            browserFuture = future

            // Attach the controller once the future completes
            browserFuture.l(
                { attachController() },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    c1.a_2.g.a(this)
                } else {
                    g(Handler(mainLooper))
                },
            )
        } catch (e: Throwable) {
            sg.a_2.e(e)
        }

        val filter = IntentFilter("FILTER_NETWORK_CONNECTION")
        registerReceiver(networkReceiver, filter)
    }

    open fun bindPlaybackController(playbackController: PlaybackControllerImpl) {
        val impl = this.playbackController
        sg.a_2.i(MediaPlayerController)
        sg.a_2.a(impl.toString())
        val lifecycleRegistry = v
        lifecycleRegistry.c(impl)
        lifecycleRegistry.a(impl)
    }

    companion object {
        const val MediaPlayerController = "MediaPlayerController"
    }

    /**
     * Any exception from starting the service is swallowed and reported as null, like the
     * startService override below.
     */
    override fun startForegroundService(service: Intent?): ComponentName? = runCatching {
        super.startForegroundService(service)
    }.getOrNull()

    override fun startService(service: Intent?): ComponentName? = runCatching {
        super.startService(service)
    }.getOrNull()
}
