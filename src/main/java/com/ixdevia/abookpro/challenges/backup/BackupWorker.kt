/*
 * Runs the backup use case as a background WorkManager job, with Hilt supplying the context and
 * parameters through assisted injection.
 */
package com.ixdevia.abookpro.challenges.backup

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixdevia.abookpro.domain.usecases.backup.BackupUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class BackupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val backupUseCase: BackupUseCase
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            backupUseCase()
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }

}
