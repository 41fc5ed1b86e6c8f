/*
 * Background work that sends a close_notification broadcast and reports success, or failure if
 * sending throws.
 */
package com.garvedex.abook.presentation

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

class SleepTimerWorker(private val appContext: Context, private val workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        try {
            // Sends a broadcast with only an action set: no extras and no target package.
            appContext.sendBroadcast(Intent("close_notification"))
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
        return Result.success()
    }
}
