/*
 * Runs as a started, unbound service that reads a serialized Book from the start intent. It checks
 * that the book folder and each track file resolve inside "<download root>/abook", then enqueues
 * one system DownloadManager request per track on the IO dispatcher. The resulting download ids go
 * to a DownloadStatusPoller, which is posted on the main-thread handler with this service and the
 * book id. The service exposes onBookDownloaded, which records the book through
 * AddToLoadedUseCase. Coroutines share one SupervisorJob, and callbacks share the handler queue;
 * onDestroy tears both down.
 */
package com.ixdevia.abookpro.download

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.domain.usecases.mybooks.AddToLoadedUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Track
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import device.DeviceUtils
import logging.Logger

@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {

    /**
     * A SupervisorJob keeps one failed launch (an enqueue error or a failed addToLoaded) from
     * cancelling the others; onDestroy cancels it to stop all of them.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + job)
    internal val downloadManager: DownloadManager by lazy {
        getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    }
    /**
     * The poller receives this service, so it can reach this handler; onDestroy removes every
     * callback and message queued through it.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var addToLoadedUseCase: AddToLoadedUseCase

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        job.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.tag("DownloadService")
        Logger.log("Start service")
        // With START_STICKY the system may restart the service with a null intent; then no book is
        // read and nothing starts.
        val book = if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+ has the typed overload; older levels use the deprecated call with a safe
                // cast, so an extra that is not a Book yields null.
                intent.getSerializableExtra("BOOK_FOR_DOWNLOAD", Book::class.java)
            } else {
                intent.getSerializableExtra("BOOK_FOR_DOWNLOAD") as? Book
            }
        } else {
            null
        }
        if (book != null) {
            // A failed require, or any other exception thrown before the coroutine launches, is
            // logged with the book id and title instead of crashing the service.
            runCatching { book.startDownload() }.exceptionOrNull()?.let { throwable ->
                Logger.e(BookDownloadException(throwable, book))
            }
        }
        return START_STICKY
    }

    private fun Book.startDownload() {
        prepareTrackName()
        // Example: a title of ".." makes bookDir canonicalize to the download root itself, which
        // is not under rootDir, so require throws before anything is enqueued.
        val rootDir = File(DeviceUtils.downloadRoot(applicationContext), "abook")
        val bookDir = File(rootDir.absolutePath, title)
        require(bookDir.isInside(rootDir)) { "Book folder is outside the download folder" }
        tracks.forEach {
            // Track names are checked the same way, so a name containing ".." or separators cannot
            // place the mp3 outside bookDir.
            require(File(bookDir.absolutePath, it.name + ".mp3").isInside(bookDir)) {
                "Track file is outside the book folder"
            }
        }
        scope.launch {
            withContext(Dispatchers.IO) {
                // Each enqueue returns an id; the ids are gathered in track order into one array
                // and handed to the poller together with the book's id.
                tracks.map {
                    downloadManager.enqueue(Uri.parse(it.url).downloadRequest(it, title))
                }.toLongArray().poll(id)
            }
        }
    }

    private fun File.isInside(base: File): Boolean {
        val target = canonicalFile
        val baseDir = base.canonicalFile
        // The inequality rejects a path equal to the base; Path.startsWith compares whole name
        // elements, so "abook2" does not count as inside "abook".
        return target != baseDir && target.toPath().startsWith(baseDir.toPath())
    }

    /**
     * Called from the IO thread, but post schedules the poller on the main looper.
     */
    private fun LongArray.poll(bookId: Long) = mainHandler.post(
        DownloadStatusPoller(this, this@DownloadService, bookId)
    )

    /** Every track has landed: the book joins the downloaded books (the shelf and the server's loaded books). */
    internal fun onBookDownloaded(bookId: Long) {
        // Launched on the service scope, so the call is cancelled if the service is destroyed
        // first.
        scope.launch { addToLoadedUseCase.addToLoaded(bookId) }
    }

    // Builds the request and makes sure "<download root>/abook/<book title>" exists.
    private fun Uri.downloadRequest(track: Track, bookTitle: String): DownloadManager.Request {
        val request = DownloadManager.Request(this)
            .setTitle(track.name)
            .setDescription(applicationContext.getString(R.string.download_description))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // mkdir creates only one level, so rootDir must exist before bookDir is created.
        val rootDir = File(DeviceUtils.downloadRoot(applicationContext), "abook")
        if (!rootDir.exists()) {
            rootDir.mkdir()
        }
        val bookDir = File(rootDir.absolutePath, bookTitle)
        if (!bookDir.exists()) {
            bookDir.mkdir()
        }
        // The destination is "<bookDir>/<track name>.mp3", the same path that startDownload
        // validated.
        return request
            .setDestinationUri(Uri.fromFile(File(bookDir.absolutePath, track.name + ".mp3")))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
    }
}
