/*
 * Runs a WorkManager job that downloads every track of one book through the system DownloadManager
 * and keeps the book's stored download state in step with it. doWork reads the book id, refreshes
 * and loads the book, and startDownload records an Undefined state and the DOWNLOADING category.
 * It then launches one coroutine per track that appends that track's size to a shared state flow.
 * checkDownloadStatus enqueues or reuses downloads and polls them; each poll launches a check that
 * writes progress, or marks the book Successful and DOWNLOADED, or marks it Failed. The size
 * fetches and the checks share one Job, which is completed and joined before the worker returns.
 */
package com.ixdevia.abookpro.download

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.domain.usecases.books.FetchBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.books.GetBookInfoUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoHolder as AddDownloadingStatusUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoWrapper as UpdateDownloadingBookUseCase
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DownloadBooksRepoBox as UpdateDownloadingStatusUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.AddLoadingCategoryUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import device.DeviceUtils
import app.serverusecases.ServerUseCase as FetchFileSizeUseCase
import logging.Logger
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fetchBookInfoUseCase: FetchBookInfoUseCase,
    private val getBookInfoUseCase: GetBookInfoUseCase,
    private val addLoadingCategoryUseCase: AddLoadingCategoryUseCase,
    private val addDownloadingStatusesUseCase: AddDownloadingStatusUseCase,
    private val updateDownloadingBookUseCase: UpdateDownloadingBookUseCase,
    private val updateDownloadingStatusUseCase: UpdateDownloadingStatusUseCase,
    private val getFileSizeUseCase: FetchFileSizeUseCase,
) : CoroutineWorker(appContext, workerParams) {
    private val context: Context = appContext

    private val downloadManager: DownloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    object WorkEnqueuer {
        /**
         * A null context does nothing. Each call enqueues a new one-time request tagged TAG with
         * the id under BOOK_ID_KEY, so calling it twice for one id enqueues two separate workers.
         */
        fun enqueueDownload(context: Context?, id: Long) {
            context?.let {
                val workManager = WorkManager.getInstance(it)
                val data = Data.Builder()
                    .putLong(BOOK_ID_KEY, id)
                    .build()

                val downloadWorkRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
                    .addTag(TAG)
                    .setInputData(data)
                    .build()

                workManager.enqueue(downloadWorkRequest)
            }
        }
    }

    /**
     * Any throwable from fetching or loading the book gives Result.failure. A null book from the
     * first emission ends in success without downloading. Errors caught inside startDownload never
     * reach here, so the worker reports success for them.
     */
    override suspend fun doWork(): Result = try {
        // The default of -1 is used when the key is absent, and it is passed on unchanged.
        val id = inputData.getLong(BOOK_ID_KEY, -1)
        fetchBookInfoUseCase.fetchBookInfo(id)
        val book = getBookInfoUseCase.getBookInfo(id).first()

        book?.let {
            startDownload(it)
        }

        Result.success()
    } catch (e: Throwable) {
        Logger.tag(TAG)
        Logger.error(e, "doWork")

        Result.failure()
    }

    private suspend fun startDownload(book: Book) {
        try {
            // A standalone Job owns the size fetches and the per-poll checks. Cancelling it from a
            // check stops any pending fetches, and later launches on the scope start already
            // cancelled.
            val currentJob = Job()
            val scope = CoroutineScope(Dispatchers.IO + currentJob)

            // The lock serialises each read-append-emit on downloadSizeState. Without it, two
            // fetches could read the same list and one size would be lost. Sizes are appended in
            // lock order, not track order.
            val mutex = Mutex()

            addDownloadingStatusesUseCase.execute(
                DownloadState(book.id, 0, 0, 0, DownloadingStatus.Undefined)
            )

            addLoadingCategoryUseCase.execute(book.id, BookCategory.DOWNLOADING)

            book.prepareTrackName()

            // The list gains one entry per finished fetch, so its size equals the track count only
            // once every size is known. The checks use this as their completeness signal.
            val downloadSizeState = MutableStateFlow(emptyList<Long>())

            book.tracks.forEach { track ->
                scope.launch {
                    mutex.withLock {
                        val trackSize = getFileSizeUseCase.fetchFileSize(track.url)

                        downloadSizeState.emit(downloadSizeState.value + trackSize)
                    }
                }
            }

            checkDownloadStatus(book, downloadSizeState, scope, currentJob)
        } catch (e: Throwable) {
            Logger.tag(TAG)
            Logger.error(e, "startDownload error")

            // No DownloadManager ids are known here, so the book is only marked Failed and nothing
            // is removed.
            handleDownloadFailure(book, emptyList())

            Logger.report(e)
        }
    }

    private suspend fun checkDownloadStatus(
        book: Book,
        downloadSizeState: MutableStateFlow<List<Long>>,
        scope: CoroutineScope,
        currentJob: CompletableJob,
    ) {
        val downloadIds = addToEnqueueOrContinueDownloading(book)
        val downloadManager2 = DownloadManager2()

        downloadManager2.startCheckingError()

        while (true) {
            // The loop exits when loadingFlow is true, which the checks read as an error flag. It
            // also exits when downloadStatusRunnable returns true.
            if (downloadManager2.loadingFlow.value) break

            if (downloadStatusRunnable(downloadIds, book, downloadSizeState, downloadManager2, scope, currentJob)) break

            delay(100)
        }

        // complete lets the job finish once its children do, and join waits for any still-running
        // size fetch or check, including the one that writes the final state.
        currentJob.complete()
        currentJob.join()
    }

    private suspend fun addToEnqueueOrContinueDownloading(book: Book): List<Long> {
        // If any DownloadManager row has a URI matching a track, only those ids are returned and
        // nothing new is enqueued. Otherwise one request is enqueued per track, and the ids keep
        // track order.
        return getDownloadIds(book).takeIf { it.isNotEmpty() } ?: book.tracks.map { track ->
            delay(100)
            val request = DownloadManager.Request(Uri.parse(track.url))
                .setTitle(track.name)
                .setDescription(applicationContext.getString(R.string.download_description))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            val theBookPath = "${DeviceUtils.getStorageDirectory(applicationContext)}/$ABOOK_FOLDER"

            val baseDirectory = File(theBookPath)
            var directory = baseDirectory

            // mkdir creates only the last level, and its result is not checked.
            if (!directory.exists())
                directory.mkdir()

            // Only titles over 127 characters are cut. For example, a 200-character title keeps
            // its first 127 characters.
            val newBookName = book.title.takeIf {
                it.length > 127
            }?.take(127) ?: book.title

            // A title that resolves outside the base folder, such as one containing "../", throws
            // here. The throw escapes through checkDownloadStatus to startDownload's catch, which
            // marks the book Failed.
            directory = requireInsideFolder(File("${directory.absolutePath}/$newBookName"), baseDirectory)

            if (!directory.exists())
                directory.mkdir()

            // Track names get the same check, so a name with path separators cannot place the file
            // outside the folder.
            directory = requireInsideFolder(File("${directory.absolutePath}/${track.name}.mp3"), baseDirectory)

            downloadManager.enqueue(
                request
                    .setDestinationUri(Uri.fromFile(directory))
            )
        }
    }

    private suspend fun downloadStatusRunnable(
        downloadIds: List<Long>,
        book: Book,
        downloadSizeState: MutableStateFlow<List<Long>>,
        downloadManager2: DownloadManager2,
        scope: CoroutineScope,
        currentJob: CompletableJob,
    ): Boolean = try {
        val downloadingStatuses = getDownloadingStatuses(downloadIds)

        Logger.tag(TAG)
        Logger.debug("Downloading... statuses $downloadingStatuses $downloadIds")

        downloadManager2.itemsFlow.value = downloadingStatuses

        // The check is launched, not awaited, so its result is not visible to this poll's return
        // value.
        handleDownloadingStatuses(
            downloadIds,
            book,
            downloadSizeState,
            downloadManager2,
            downloadingStatuses,
            scope,
            currentJob
        )

        // Returning true ends polling; the Successful state itself is written by the launched
        // check, which the join in checkDownloadStatus waits for.
        if (areAllDownloadsSuccessful(downloadingStatuses)) {
            true
        } else {
            Logger.tag(TAG)
            Logger.debug("Downloading... statuses ${book.categories} $downloadingStatuses ${book.title}")

            false
        }
    } catch (e: Throwable) {
        Logger.tag(TAG)
        Logger.error(e, "downloadStatusRunnable error")

        // No ids are passed, so enqueued downloads keep running while the book is marked Failed.
        handleDownloadFailure(book, emptyList())
        downloadManager2.release()

        true
    }

    /**
     * Any throwable yields an empty list, which makes the caller enqueue fresh downloads.
     */
    private suspend fun getDownloadIds(book: Book): List<Long> = try {
        delay(100)

        val cursor: Cursor = downloadManager.query(DownloadManager.Query())
        val ids = mutableListOf<Long>()

        // On an empty cursor isAfterLast is true, so the loop body never runs.
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI))

            // Rows match on the stored request URI whatever their status, so failed rows from an
            // earlier run are reused too.
            val contain = book.tracks.any { track ->
                Uri.parse(track.url).toString() == uri
            }

            if (contain) {
                ids.add(id)
            }

            cursor.moveToNext()
        }

        cursor.close()
        ids
    } catch (e: Throwable) {
        Logger.tag(TAG)
        Logger.error(e, "getDownloadIds ${book.title}")

        emptyList()
    }

    /**
     * Each id costs one query plus a 100 ms delay, so with 10 tracks one poll takes at least 1 s
     * before the loop's own 100 ms wait.
     */
    private suspend fun getDownloadingStatuses(downloadIds: List<Long>): List<Int> =
        downloadIds.map { id ->
            delay(100)
            val query = DownloadManager.Query().setFilterById(id)
            val cursor = downloadManager.query(query)

            cursor.moveToFirst()

            val column = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)

            // A null status becomes 0, which never equals STATUS_SUCCESSFUL and so holds back
            // completion.
            val status = cursor.takeIf {
                !cursor.isNull(column)
            }?.getInt(column)

            cursor.close()

            status ?: 0
        }

    private fun handleDownloadingStatuses(
        downloadIds: List<Long>,
        book: Book,
        downloadSizeState: MutableStateFlow<List<Long>>,
        downloadManager2: DownloadManager2,
        downloadingStatuses: List<Int>,
        scope: CoroutineScope,
        currentJob: CompletableJob,
    ) {
        val trackBytesDownloaded = mutableListOf<Long>()

        // Ids whose byte column is null or whose query throws are skipped, so the sum covers only
        // the rows that were read.
        fun calculateTrackBytesDownloaded() {
            downloadIds.forEach { id ->
                try {
                    val query = DownloadManager.Query().setFilterById(id)
                    val cursor = downloadManager.query(query)

                    cursor.moveToFirst()

                    val column2 = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                    val trackSize = cursor.takeIf {
                        !cursor.isNull(column2)
                    }?.getLong(column2)

                    cursor.close()

                    trackSize?.let {
                        trackBytesDownloaded.add(it)
                    }
                } catch (e: Throwable) {
                    Logger.tag(TAG)
                    Logger.error(e, "calculateTrackBytesDownloaded")
                }
            }
        }

        calculateTrackBytesDownloaded()

        val trackBytesDownloadedSum = trackBytesDownloaded.sum()

        val combinedTrackSizesWithErrorsFlow = downloadManager2.loadingFlow
            .combine(downloadSizeState) { loading, fileSizes ->
                loading to fileSizes
            }

        scope.launch {
            // first takes the current pair without waiting for more sizes, so each poll acts on a
            // snapshot. A book with no tracks takes the error branch, because the empty size list
            // already matches the track count.
            combinedTrackSizesWithErrorsFlow.first().also { (downloadError, downloadSizes) ->
                if (
                    downloadError ||
                    (downloadSizes.size == book.tracks.size &&
                        (downloadSizes.isEmpty() || downloadSizes.all { it == -1L }))
                ) {
                    Logger.tag(TAG)
                    Logger.debug("handleDownloadingStatuses: has error ${book.title}")

                    // The tracked downloads are removed from DownloadManager before the job is
                    // cancelled.
                    handleDownloadFailure(book, downloadIds)
                    downloadManager2.release()
                    currentJob.cancel()
                } else {
                    Log.d(TAG, "handleRunningDownload: ${book.title} $downloadSizes $trackBytesDownloadedSum")

                    // Progress is written only after every track size is known; before that no
                    // Running state is stored.
                    if (downloadSizes.size == book.tracks.size) {
                        val bookSize = downloadSizes.sum()
                        // Falls back to 0 when the total size is 0
                        val progress = runCatching {
                            // Integer division truncates the result. For example, sizes of 4000
                            // and 6000 with 2500 bytes downloaded give 25, and 9999 of 10000 gives
                            // 99.
                            100 * trackBytesDownloadedSum / bookSize
                        }.getOrDefault(0L)

                        val downloadState = DownloadState(
                            book.id,
                            bookSize,
                            trackBytesDownloadedSum,
                            progress,
                            DownloadingStatus.Running
                        ).also {
                            Logger.tag(TAG)
                            Logger.debug("${book.id} is currently downloading")
                        }

                        updateDownloadingBookUseCase.execute(downloadState)
                    }

                    if (areAllDownloadsSuccessful(downloadingStatuses)) {
                        // Success also needs at least one byte count to have been read in this
                        // poll.
                        if (trackBytesDownloaded.isNotEmpty()) {
                            Logger.tag(TAG)
                            Logger.debug("areAllDownloadsSuccessful ${book.title} $trackBytesDownloadedSum $trackBytesDownloaded")

                            Logger.tag(TAG)
                            Logger.debug("Tracks is downloaded ${book.categories}")

                            updateDownloadStatusAndCategory(book, DownloadingStatus.Successful, BookCategory.DOWNLOADED)
                            downloadManager2.release()
                            currentJob.cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * The category is written before the status.
     */
    private suspend fun updateDownloadStatusAndCategory(
        book: Book,
        status: DownloadingStatus,
        category: BookCategory,
    ) {
        Logger.tag(TAG)
        Logger.debug("addLoadingCategoryUseCase $category")

        addLoadingCategoryUseCase.execute(book.id, category)

        Logger.tag(TAG)
        Logger.debug("updateDownloadStatusAndCategory $status")

        updateDownloadingStatusUseCase.execute(book.id, status)
    }

    /**
     * A throw from any remove stops the remaining removals and is logged, but the Failed status is
     * still written.
     */
    private suspend fun handleDownloadFailure(book: Book, downloadIds: List<Long>) {
        Logger.tag(TAG)
        Logger.debug("${book.title} download failed")

        val stopDownloadingIds = {
            try {
                downloadIds.forEach {
                    downloadManager.remove(it)
                }
            } catch (e: Throwable) {
                Logger.tag(TAG)
                Logger.error(e, "stopDownloadingIds")
            }
        }

        stopDownloadingIds()

        updateDownloadingStatusUseCase.execute(book.id, DownloadingStatus.Failed)
    }

    companion object {
        private const val TAG = "DownloadWorker"
        private const val BOOK_ID_KEY = "BOOK_ID_KEY"
        private const val ABOOK_FOLDER = "abook"

        /**
         * Canonical paths resolve ".." and symlinks. The separator suffix stops a sibling such as
         * /s/abook2/x from passing for base /s/abook.
         */
        private fun requireInsideFolder(file: File, base: File): File {
            val basePath = base.canonicalPath
            val filePath = file.canonicalPath
            require(filePath == basePath || filePath.startsWith(basePath + File.separator)) {
                "Download path is outside of the book folder"
            }
            return file
        }

        /**
         * An empty list returns false, so a book with no ids never counts as finished, and polling
         * then ends only through the error flag or an exception.
         */
        private fun areAllDownloadsSuccessful(downloadingStatuses: List<Int>): Boolean {
            if (downloadingStatuses.isEmpty()) return false
            return downloadingStatuses.all { it == DownloadManager.STATUS_SUCCESSFUL }
        }
    }
}
