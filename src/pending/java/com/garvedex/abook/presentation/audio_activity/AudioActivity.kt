/*
 * Base activity that connects to the player's media browser service and hands a PlayerController
 * to subclasses and waiting callers. onCreate launches initBrowser in a main-thread coroutine
 * scope. initBrowser suspends until BrowserCallback reports the result, builds the controller on
 * success, then runs the actions queued through playerController. onResume and onPause broadcast
 * whether playback is in the background. onDestroy disconnects the browser and cancels every
 * coroutine started here.
 */
package com.garvedex.abook.presentation.audio_activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat

import androidx.databinding.ViewDataBinding

import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.core.presentation.activity.BindingActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class AudioActivity<B: ViewDataBinding>: BindingActivity<B>(), CoroutineScope {

    private val job = Job()
    /**
     * Cancelling job in onDestroy also ends an initBrowser still waiting on its channel.
     */
    override val coroutineContext = Dispatchers.Main + job

    private lateinit var _browser: MediaBrowserCompat

    protected var controller: PlayerController? = null

    var stopped: Boolean = false

    /**
     * These actions were requested before the controller existed. They run once after a successful
     * connection and are then cleared.
     */
    private var listeners: List<(PlayerController) -> Unit> = listOf()

    private suspend fun initBrowser() {
        // Rendezvous channel: suspends until the browser reports connection success or failure
        val channel = Channel<Boolean>()
        val callback = BrowserCallback(
            scope = this,
            connected = {
                initController()
                channel.send(true)
            },
            failure = {
                channel.send(false)
            }
        )
        _browser = MediaBrowserCompat(
            this, ComponentName(
                this, PlayerService::class.java
            ), callback, null
        )
        _browser.connect()
        // On failure this returns early, leaving controller null and the queued actions in place.
        if (!channel.receive()) return

        // controller is non-null here because the connected callback calls initController before
        // sending true.
        listeners.forEach { it.invoke(controller!!) }
        listeners = listOf()
    }

    private fun initController() {
        controller = PlayerController(this, _browser.sessionToken)
        initPlayerController(controller!!)
    }

    abstract fun initPlayerController(controller: PlayerController)

    /**
     * Runs the action at once if the controller exists. Otherwise it is queued until initBrowser
     * connects.
     */
    fun playerController(action: (PlayerController) -> Unit) {
        if (controller == null) {
            listeners = listeners + action
        } else {
            action.invoke(controller!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
            initBrowser()
        }
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onResume() {
        super.onResume()
        // Tells receivers playback is in the foreground; onPause sends the same action with true.
        val intent = Intent("PLAYING_TO_BACKGROUND")
        intent.putExtra("IS_BACKGROUND", false)
        sendBroadcast(intent)
    }

    override fun onPause() {
        val intent = Intent("PLAYING_TO_BACKGROUND")
        intent.putExtra("IS_BACKGROUND", true)
        sendBroadcast(intent)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // _browser is assigned only inside the launched coroutine, so it may not exist if the
        // activity is destroyed first.
        if (::_browser.isInitialized) _browser.disconnect()
        job.cancel()
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    private class BrowserCallback(
        private val connected: suspend () -> Unit,
        private val failure: suspend () -> Unit,
        private val scope: CoroutineScope
    ) : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            // The framework callbacks cannot suspend, so launching in the scope lets the suspend
            // lambdas send on the channel.
            scope.launch {
                connected()
            }
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()

            scope.launch {
                failure()
            }
        }

    }
}
