package com.ixdevia.abookpro.bookinfo.sleeptimer

import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ixdevia.abookpro.player.sleeptimer.SleepTimerWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the worker that stops playback after [minutes]; at 0 nothing is scheduled. Cancelling
 * by tag first makes the new request replace any pending timer.
 */
internal fun Fragment.scheduleSleepTimer(minutes: Long) {
    val context = context ?: return
    if (minutes > 0) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag("SLEEP_TIMER_WORKER")
        workManager.enqueue(
            OneTimeWorkRequestBuilder<SleepTimerWorker>()
                .setInitialDelay(minutes, TimeUnit.MINUTES)
                .addTag("SLEEP_TIMER_WORKER")
                .build()
        )
    }
}

/** Cancels the pending sleep timer worker, so a stopped timer no longer pauses playback. */
internal fun Fragment.cancelSleepTimerWork() {
    val context = context ?: return
    WorkManager.getInstance(context).cancelAllWorkByTag("SLEEP_TIMER_WORKER")
}
