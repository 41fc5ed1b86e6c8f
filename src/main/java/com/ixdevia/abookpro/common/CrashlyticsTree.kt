/*
 * Sends only error-priority logs that carry a throwable to Crashlytics, dropping everything else
 * and coroutine cancellations.
 */
package com.ixdevia.abookpro.common

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import java.util.concurrent.CancellationException

internal class CrashlyticsTree : Logger.Tree() {

    override fun log(
        priority: Int,
        message: String,
        t: Throwable?
    ) {
        if (priority == Log.VERBOSE ||
            priority == Log.DEBUG ||
            t == null
        ) {
            return
        }

        when (priority) {
            Log.ERROR -> {
                // Cancellation is normal coroutine control flow, not a crash, so it is not
                // recorded.
                if (t is CancellationException) return
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }
}
