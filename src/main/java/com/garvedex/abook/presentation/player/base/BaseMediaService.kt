/*
 * Base class for media browser services. It builds a Kodein container for each service from the
 * closest parent container plus a module that each subclass supplies. It also gives subclasses a
 * parent Job that is cancelled in onDestroy.
 */
package com.garvedex.abook.presentation.player.base

import android.content.Context
import androidx.media.MediaBrowserServiceCompat
import kotlinx.coroutines.Job
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein

abstract class BaseMediaService : MediaBrowserServiceCompat(), KodeinAware {
    override val kodeinTrigger = KodeinTrigger()
    protected val jobs = Job()
    private val _parentKodein: Kodein by closestKodein()

    /**
     * With allowSilentOverride false, a binding in the subclass module that clashes with a parent
     * binding fails unless it is marked as an override.
     */
    override val kodein: Kodein = Kodein.lazy(allowSilentOverride = false) {
        extend(_parentKodein)
        import(diModule())
    }

    protected abstract fun diModule(): Kodein.Module

    override fun onCreate() {
        // This fires the trigger before super.onCreate, so injected properties are resolved before
        // any later onCreate code uses them.
        kodeinTrigger.trigger()
        super.onCreate()
    }

    override fun onDestroy() {
        jobs.cancel()
        super.onDestroy()
    }

    val serviceContext: Context
        get() = this
}
