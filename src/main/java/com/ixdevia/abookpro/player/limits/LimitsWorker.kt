/*
 * Clears the limits progress as background work and reports the outcome to WorkManager. A Success
 * from the use case becomes Result.success(), while a Failure keeps its details and error in a
 * Result2.Failure and ends as Result.failure().
 */
package com.ixdevia.abookpro.player.limits

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixdevia.abookpro.domain.usecases.limits.ClearLimitsProgressUseCase
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.success
import result.Result2

class LimitsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val clearLimitsProgress: ClearLimitsProgressUseCase,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val mapped: Result2<Result> = when (val progress = clearLimitsProgress.clearLimitsProgress()) {
            is Result2.Success -> try {
                Result2.success(Result.success())
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Failure -> Result2.Failure(progress.details, progress.error)
        }
        // Unwraps the intermediate Result2, and an exception thrown while mapping also ends as a
        // plain failure; no path asks WorkManager to retry.
        return try {
            when (mapped) {
                is Result2.Success -> mapped.value
                is Result2.Failure -> Result.failure()
            }
        } catch (e: Exception) {
            // The wrapped failure is not used; the work simply fails
            Result2.failure(e)
            Result.failure()
        }
    }
}
