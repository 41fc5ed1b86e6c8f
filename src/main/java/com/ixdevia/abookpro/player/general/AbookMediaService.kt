/*
 * Base media session service that subclasses extend. Media key intents go to a lazily created key
 * handler. Exceptions thrown by the base service's notification updates and start handling are
 * caught and dropped, so they do not end the service. The service registers for the app's activity
 * lifecycle callbacks in onCreate and unregisters in onDestroy, keeping that pair balanced over
 * the service's life.
 */
package com.ixdevia.abookpro.player.general

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.ixdevia.abookpro.main.MainActivity
import app.player.keys.MediaKeyHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import platform.CoroutineUtils

abstract class AbookMediaService : MediaSessionService(), Application.ActivityLifecycleCallbacks {

    /**
     * onDestroy cancels this before the service goes away.
     */
    private val scope = CoroutineUtils.ioScope()
    /**
     * Coroutine scope for subclasses that runs on the main dispatcher and is built from scope.
     */
    protected val serviceScope = CoroutineScope(Dispatchers.Main + scope)
    /**
     * Created lazily on the first start command, because applicationContext is not usable before
     * the service is attached.
     */
    private val mediaButtonsHandler = lazy { MediaKeyHandler(applicationContext) }

    /**
     * Any failure while posting the notification is discarded and the call returns Unit.
     */
    override fun onUpdateNotification(session: MediaSession) = runCatching {
        super.onUpdateNotification(session)
    }.getOrElse {}

    override fun onUpdateNotification(session: MediaSession, enabled: Boolean) = runCatching {
        super.onUpdateNotification(session, enabled)
    }.getOrElse {}

    override fun onDestroy() {
        // Cancelled before super.onDestroy(), so no work launched from scope is started after
        // teardown.
        scope.cancel()
        application.unregisterActivityLifecycleCallbacks(this)
        super.onDestroy()
    }

    // Media key intents are consumed by the handler; failures of the base service are ignored
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = mediaButtonsHandler.value.run {
        // A handled key skips the base call; every path returns START_STICKY and ignores the base
        // result. A key press comes as two events (down, then up): only the down one is handed on.
        @Suppress("DEPRECATION") val keyEvent = intent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        // An intent without a key event has a null action, so it also passes the check and is
        // offered to handleMediaKey first.
        if (keyEvent?.action != KeyEvent.ACTION_UP && handleMediaKey(intent)) {
            return@run
        }
        runCatching {
            super.onStartCommand(intent, flags, startId)
        }.getOrElse {}
    }.run { Service.START_STICKY }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val isPlayerActivity = activity is PlayerActivity
    }

    override fun onActivityPaused(activity: Activity) {
        val isMainActivity = activity::class.java == MainActivity::class.java
    }

    override fun onActivityResumed(activity: Activity) {
        val isMainActivity = activity::class.java == MainActivity::class.java
    }

    override fun onActivityStarted(activity: Activity) {
        /* no-op */
    }

    override fun onActivityStopped(activity: Activity) {
        /* no-op */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* no-op */
    }

    /**
     * Registration comes after super.onCreate() and is undone in onDestroy. Without the matching
     * unregister, the application would keep a reference to the stopped service.
     */
    override fun onCreate() {
        super.onCreate()
        application.registerActivityLifecycleCallbacks(this)
    }
}
