package com.ixdevia.abookpro.player.general

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.k_2

class StopServiceWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    /**
     * Any exception from stopService is mapped to the a_3 result instead of escaping doWork.
     */
    override fun doWork(): k_2.a_2 = runCatching {
        context.stopService(Intent(context, MediaService::class.java))
        k_2.a_2.c_2()
    }.getOrElse {
        k_2.a_2.a_3()
    }
}
