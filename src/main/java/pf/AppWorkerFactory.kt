/*
 * Builds the app's use-case-dependent workers. When WorkManager asks for a worker class by name,
 * the name is matched against the app's worker classes, and that worker is built with the use
 * cases it needs from the AppUseCases passed in at construction.
 */
package pf

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.usecases.AppUseCases
import com.ixdevia.abookpro.challenges.backup.BackupWorker
import com.ixdevia.abookpro.download.DownloadWorker
import com.ixdevia.abookpro.download.StopDownloadWorker
import com.ixdevia.abookpro.player.general.SaveProgressWorker
import com.ixdevia.abookpro.player.limits.LimitsWorker

/**
 * WorkManager's factory for the app's workers that take use cases. Workers built from a context
 * and parameters only (SleepTimerWorker, StopServiceWorker, RetryDownloadWorker) get null here,
 * so WorkManager's default factory builds them.
 */
class AppWorkerFactory(private val useCases: AppUseCases) : WorkerFactory() {

    /**
     * Branches compare fully qualified class names. A new worker that needs use cases must get a
     * branch here, or it reaches the else and returns null.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        LimitsWorker::class.java.name ->
            LimitsWorker(appContext, workerParameters, useCases.clearLimitsProgressUseCase)

        SaveProgressWorker::class.java.name ->
            SaveProgressWorker(appContext, workerParameters, useCases.playerInteractor)

        // The arguments after the parameters must follow DownloadWorker's constructor order: three
        // download-repository handles and then the server use case.
        DownloadWorker::class.java.name -> DownloadWorker(
            appContext, workerParameters,
            useCases.fetchBookInfoUseCase, useCases.getBookInfoUseCase, useCases.addLoadingCategoryUseCase,
            useCases.downloadBooksRepoHolder, useCases.downloadBooksRepoWrapper, useCases.downloadBooksRepoBox,
            useCases.serverUseCase
        )

        // Takes getBookInfoUseCase, addLoadingCategoryUseCase and downloadBooksRepoBox from the
        // same AppUseCases fields that DownloadWorker uses.
        StopDownloadWorker::class.java.name -> StopDownloadWorker(
            appContext, workerParameters,
            useCases.getBookInfoUseCase, useCases.addLoadingCategoryUseCase, useCases.downloadBooksRepoBox
        )

        BackupWorker::class.java.name -> BackupWorker(appContext, workerParameters, useCases.backupUseCase)

        else -> null
    }
}
