/*
 * On creation, the application sends Timber logs to a crash-reporting tree, initializes the
 * database, sets a process-wide crash handler and replaces any queued limits work with one fresh
 * LimitsWorker run. It also supplies WorkManager's configuration, with the injected worker
 * factory, and fetches remote config whenever one of its activities resumes.
 */
package com.ixdevia.abookpro

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.Constraints.ContentUriTrigger
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.di.BaseApplication
import ce.CrashReportHandler
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.common.CrashlyticsTree
import com.ixdevia.abookpro.player.limits.LimitsWorker
import db.DatabaseInitializer
import javax.inject.Inject
import pf.AppWorkerFactory
import timber.log.Timber

class App : BaseApplication(), Application.ActivityLifecycleCallbacks, Configuration.Provider {
    /**
     * Filled by injection; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workFactory: AppWorkerFactory

    override fun onCreate() {
        super.onCreate()

        Timber.plant(CrashlyticsTree())

        DatabaseInitializer.init(applicationContext)

        // Replaces the handler for uncaught exceptions on every thread and keeps no reference to
        // the previous one.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler())

        applicationContext?.let { context ->

            val constraints = Constraints(
                requiredNetworkType = NetworkType.NOT_REQUIRED,
                contentUriTriggers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Both branches give an empty set, so on any API level the work has no content
                    // URI triggers.
                    setOf<ContentUriTrigger>()
                } else emptySet(),
            )

            val workRequest = OneTimeWorkRequestBuilder<LimitsWorker>().setConstraints(constraints)
                .addTag("Limits_Worker_TAG").build()

            val manager = WorkManager.getInstance(context)
            // Cancelling by tag before enqueueing leaves the new request as the only pending work
            // with this tag from this path.
            manager.cancelAllWorkByTag("Limits_Worker_TAG")
            manager.enqueue(workRequest)
        }

        // Only onActivityResumed acts; the other callbacks return Unit.
        registerActivityLifecycleCallbacks(this)
    }

    override fun startService(service: Intent?): ComponentName? {
        // Any Throwable is swallowed and reported as null, the value the platform returns when the
        // service is not found.
        return try {
            super.startService(service)
        } catch (e: Throwable) {
            null
        }
    }

    override fun startForegroundService(service: Intent?): ComponentName? {
        return try {
            super.startForegroundService(service)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * WorkManager reads this when it initializes, so workFactory must already be injected.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(workFactory).build()

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    override fun onActivityResumed(activity: Activity) {
        // Runs on every activity resume, including moves between this app's own activities.
        remoteConfigManager.fetchConfig()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

}
