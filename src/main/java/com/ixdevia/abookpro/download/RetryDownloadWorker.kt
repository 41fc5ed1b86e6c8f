/*
 * Restarts a book's download through WorkManager. enqueue schedules this worker with the book id
 * under "BOOK_ID_KEY". doWork then enqueues a StopDownloadWorker job, waits two seconds and
 * enqueues the download again through DownloadWorker.WorkEnqueuer. The two jobs are separate
 * WorkManager requests, and the delay only spaces out the enqueue calls. Any exception turns into
 * Result.failure.
 */
package com.ixdevia.abookpro.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import kotlinx.coroutines.delay

class RetryDownloadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    object RetryEnqueuer {
        fun enqueue(context: Context, bookId: Long) {
            val workManager = WorkManager.getInstance(context)
            val data = workDataOf("BOOK_ID_KEY" to bookId)

            val request = OneTimeWorkRequestBuilder<RetryDownloadWorker>()
                .addTag(RetryDownloadWorker::class.java.simpleName)
                .setInputData(data)
                .build()

            workManager.enqueue(request)
        }
    }

    // Stops the running download of the book, waits, then starts it again.
    override suspend fun doWork() =
        kotlin.runCatching {
            // A missing key yields -1, which is passed to both enqueued jobs unchanged.
            val bookId = inputData.getLong("BOOK_ID_KEY", -1)
            StopDownloadWorker.StopEnqueuer.enqueue(appContext, bookId)
            delay(2000)
            DownloadWorker.WorkEnqueuer.enqueueDownload(appContext, bookId)
            Result.success()
        }.getOrElse { Result.failure() }
}
