/*
 * Runs as a WorkManager job that stops playback by broadcasting the sleep-timer stop action to the
 * app's player control receiver.
 */
package com.ixdevia.abookpro.player.sleeptimer

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixdevia.abookpro.player.receivers.PlayerControlIntents
import com.ixdevia.abookpro.player.receivers.PlayerControlReceiver

internal class SleepTimerWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            appContext.sendBroadcast(
                PlayerControlIntents.createIntent(PlayerControlReceiver.Action.STOP_WITH_SLEEP_TIMER)
            )
            Result.success()
        } catch (e: Exception) {
            // Any exception while sending yields a failure result, which WorkManager treats as
            // final rather than retrying.
            Result.failure()
        }
    }
}
