package com.ixdevia.abookpro.player.general

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

class StopServiceWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    /**
     * Any exception from stopService is mapped to the failure result instead of escaping doWork.
     */
    override fun doWork(): Result = runCatching {
        context.stopService(Intent(context, MediaService::class.java))
        Result.success()
    }.getOrElse {
        Result.failure()
    }
}
