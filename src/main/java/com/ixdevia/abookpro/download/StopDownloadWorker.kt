/*
 * A WorkManager job that cancels a book's downloads and resets its state. doWork loads the book by
 * id and collects the DownloadManager ids whose uri matches one of its tracks. It removes those
 * ids one at a time. It then clears the loading category, sets the status to Undefined and calls
 * book.delete with the device info. If the book is not found, nothing changes and the work still
 * succeeds. Any exception yields Result.failure.
 */
package com.ixdevia.abookpro.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoBox
import com.ixdevia.abookpro.domain.usecases.mybooks.AddLoadingCategoryUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import device.deviceInfo

class StopDownloadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val getBookInfoUseCase: GetBookInfoUseCase,
    private val addLoadingCategoryUseCase: AddLoadingCategoryUseCase,
    private val updateDownloadingStatusUseCase: DownloadBooksRepoBox
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The lazy delegate fetches the system service only on first use of value, in findDownloadIds
     * or stopDownloadingIds.
     */
    private val downloadManager = lazy {
        appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    object StopEnqueuer {
        fun enqueue(context: Context?, bookId: Long) {
            // With a null context, the call returns without enqueuing anything.
            context ?: return
            val workManager = WorkManager.getInstance(context)
            val data = workDataOf("BOOK_ID_KEY" to bookId)

            val request = OneTimeWorkRequestBuilder<StopDownloadWorker>()
                .addTag(StopDownloadWorker::class.java.simpleName)
                .setInputData(data)
                .build()

            workManager.enqueue(request)
        }
    }

    override suspend fun doWork() =
        kotlin.runCatching {
            Log.d("DownloadWorker", "StopDownloadWorker start")
            // A missing key gives -1, which is then looked up like any other id.
            val bookId = inputData.getLong("BOOK_ID_KEY", -1)
            // first() takes only the current emission of the flow and then stops collecting.
            val book = getBookInfoUseCase.getBookInfo(bookId).first()
            if (book != null) {
                val ids = findDownloadIds(book)
                stopDownloadingIds(ids)
                Log.d("DownloadWorker", "stopDownloadingIds ${book.title}")
                addLoadingCategoryUseCase.execute(book.id, null)
                updateDownloadingStatusUseCase.downloadingStatusUseCase.updateDownloadingStatus(book.id, DownloadingStatus.Undefined)
                book.delete(appContext.deviceInfo)
            }
            Result.success()
        }.getOrElse { Result.failure() }

    // Collects the DownloadManager ids whose uri matches one of the book's tracks.
    private fun findDownloadIds(book: Book): java.util.ArrayList<Long> {
        // A query with no filter returns every download DownloadManager holds, whatever its status
        // or owner.
        val query = DownloadManager.Query()
        val cursor = downloadManager.value.query(query)
        val ids = ArrayList<Long>()
        // On an empty cursor, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI))
            // The match is exact string equality of the parsed track url and the stored uri. A
            // track with url "a/b.mp3" matches only a row whose uri is exactly "a/b.mp3".
            val isAddId = book.tracks.any { track ->
                Uri.parse(track.url).toString() == uri
            }
            if (isAddId) ids.add(id)
            cursor.moveToNext()
        }
        cursor.close()
        return ids
    }

    private suspend fun stopDownloadingIds(ids: java.util.ArrayList<Long>) {
        ids.forEach {
            // The pause comes before each remove, so n ids take at least n × 100 ms; for example,
            // 3 ids take at least 300 ms.
            delay(100)
            downloadManager.value.remove(it)
        }
    }
}
