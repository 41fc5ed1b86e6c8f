/*
 * Downloads a book's tracks one at a time into a folder named after its title, under the app's
 * external files directory, and reports progress in a dialog and a low-priority notification.
 * downloadBook reads the book from the LiveData, opens that book's SharedPreferences, checks the
 * purchase through BillingManager, and then either handles a download id already stored in the
 * preferences or starts a new sequence. Finishing a track calls downloadBookTracks again, which
 * skips files already on disk, so the chain reaches downloadEnd once no track is missing. The
 * activity property must be set before downloadBook, because several steps dereference it with !!;
 * the ON_DESTROY handler sets it back to null.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.downloader.Status
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.main.R
import java.io.File

class DownloadBookManager(
    private val onFailedSupsription: () -> Unit,
    private val bookSource: LiveData<Book>,
    private val onBookDownloaded: () -> Unit
) : LifecycleObserver {
    companion object {
        const val KEY_ACTIVE_DOWNLOAD_ID = "key:download:active_download_id"
        private const val APP_ROOT_FOLDER_NAME = "abook"
        /**
         * Lives in the companion object, so every instance shares this view. createDialogView sets
         * it, showProgressDialog and updateDownloadProgress read it, and onActivityDestroyed
         * clears it.
         */
        private var progressDialogView: View? = null
        const val NOTIFICATION_ID = 606
        const val NOW_NOTIFICATION_CHANNEL_ID = "abook_download_id"
        const val NOW_NOTIFICATION_CHANEL_NAME = "abook_download"
        const val WORK_TAG = "progressNotification"
    }

    private var progressDialog: AlertDialog? = null
    var activity: Activity? = null
    /**
     * Last progress percentage that produced a notification. It drops back to 0 each time
     * downloadBookTracks starts a pass, so the throttling restarts for every track.
     */
    private var lastProgress: Int = 0
    /**
     * Assigned by initBookPrefs at the start of downloadBook. The preferences file is named after
     * the book id, so the stored download id is kept per book.
     */
    lateinit var bookPrefs: SharedPreferences
    private var platformNotificationManager: NotificationManager? = null

    fun downloadBook() {
        // If the LiveData holds no book yet, the call does nothing.
        val book = bookSource.value ?: return
        initBookPrefs(book)
        initNotificationManager()
        // The purchase check runs before any dialog is created or download started.
        if (!isCanDownloadBooks()) {
            return onFailedSupsription()
        }
        activity!!.let { activity ->
            createDialogView(activity)
            if (isHasActiveLoads()) {
                val downloadId = getActiveLoadsId()
                // PAUSED resumes the download without showing the dialog. RUNNING only shows the
                // dialog. UNKNOWN restarts the whole sequence. Any other status does nothing.
                when (PRDownloader.getStatus(downloadId)) {
                    Status.PAUSED -> PRDownloader.resume(downloadId)
                    Status.RUNNING -> showProgressDialog()
                    Status.UNKNOWN -> downloadBook(book, activity.applicationContext)
                    else -> {
                    }
                }
                return
            }
            downloadBook(book, activity.applicationContext)
        }
    }

    private fun showProgressDialog() {
        progressDialogView?.let { view ->
            progressDialog = AlertDialog.Builder(activity!!, R.style.ProgressDialog)
                .setView(view)
                .show()
        }
    }

    private fun downloadBook(book: Book, context: Context) {
        try {
            showProgressDialog()
            // Stops any running download first, so only one track chain is active at a time.
            PRDownloader.cancelAll()
            val appFolder = File(context.getExternalFilesDir(null), APP_ROOT_FOLDER_NAME)

            if (!appFolder.exists()) appFolder.mkdir()

            val bookFolder = File(appFolder.absolutePath, book.title)
            // A title that resolves outside the app folder, for example one containing "..",
            // closes the dialog and aborts the download.
            if (!isInside(appFolder, bookFolder)) {
                progressDialog?.cancel()
                return
            }
            if (!bookFolder.exists()) bookFolder.mkdir()
            downloadBookTracks(context, bookFolder, book)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Starts the first track that is not on disk yet; its completion callback continues with the next one.
    private fun downloadBookTracks(context: Context, bookFolder: File, book: Book) {
        lastProgress = 0
        // return@forEach skips a track, while the plain return below leaves the function once one
        // download has started. That means at most one track is in flight per pass.
        book.tracks.forEach { track ->
            val file = File(
                bookFolder.absolutePath,
                "${track.name}.mp3"
            )
            // A track whose name would place the file outside the book folder is skipped and never
            // downloaded.
            if (!isInside(bookFolder, file)) return@forEach
            if (!file.exists()) {
                val downloadId = PRDownloader
                    .download(track.url, bookFolder.absolutePath, file.name)
                    .build()
                    .setOnProgressListener {
                        updateDownloadProgress(context, it, track, book.tracks)
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // Clears the stored id, then recurses to start the next missing track.
                            // The new track's id is written again after start().
                            bookPrefs.edit().putString(KEY_ACTIVE_DOWNLOAD_ID, "").apply()
                            downloadBookTracks(context, bookFolder, book)
                        }

                        override fun onError(error: com.downloader.Error?) {
                            // The partial file is deleted because later passes treat an existing
                            // file as a finished track.
                            file.delete()
                            bookPrefs.edit().putString(KEY_ACTIVE_DOWNLOAD_ID, "").apply()
                            progressDialog?.cancel()
                            platformNotificationManager?.cancel(NOTIFICATION_ID)
                        }
                    })
                // Persists the downloader id so a later downloadBook call can resume this download
                // or show its progress.
                bookPrefs.edit().putString(KEY_ACTIVE_DOWNLOAD_ID, downloadId.toString()).apply()
                return
            }
        }
        // Reached only when every track file already exists or was skipped for lying outside the
        // folder.
        downloadEnd()
    }

    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val path = file.canonicalPath
        // Adding the separator stops sibling prefixes from matching. With base "/x/abook", the
        // path "/x/abook2/t.mp3" is rejected, and "/x/abook/t.mp3" is accepted.
        return path == basePath || path.startsWith(basePath + File.separator)
    }

    private fun downloadEnd() {
        onBookDownloaded()
        progressDialog?.cancel()
        platformNotificationManager?.cancel(NOTIFICATION_ID)
    }

    private fun updateDownloadProgress(
        context: Context,
        it: Progress,
        track: Track,
        tracks: List<Track>
    ) {
        val trackNumber = tracks.indexOf(track) + 1
        val trackCount = tracks.size
        // Percentage of the current track only. For example, 512 of 2048 bytes gives 25.
        val progress = (it.currentBytes * 100 / it.totalBytes).toInt()
        progressDialogView?.findViewById<TextView>(R.id.tvProgress)?.let { dialogView ->
            dialogView.text = "Download $trackNumber/$trackCount in progress ($progress%)"
        }
        // A notification is posted only when progress rises by more than one point. Starting from
        // 0, a value of 1 is ignored and a value of 2 updates the notification.
        if (progress - lastProgress > 1) {
            lastProgress = progress
            updateNotification(context, progress, trackNumber, trackCount)
        }
    }

    private fun updateNotification(context: Context, progress: Int, trackNumber: Int, trackCount: Int) {
        // Notification channels exist only on Android O and later, so the channel is created
        // lazily on the first progress update.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }
        val notification = NotificationCompat.Builder(context, NOW_NOTIFICATION_CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle("Download ${bookSource.value?.title ?: "book"}")
            .setContentText("Download $trackNumber/$trackCount in progress ($progress%)")
            .setSmallIcon(R.drawable.ic_file_download_black_24dp)

        platformNotificationManager?.notify(NOTIFICATION_ID, notification.build())
    }

    private fun createDialogView(context: Context) {
        val dialog =
            LayoutInflater.from(context).inflate(R.layout.popup_tracks_downloading, null)
        // Cancel stops all downloads, clears the stored id, and deletes the tracks under the app
        // root. It then goes through downloadEnd, which also invokes onBookDownloaded.
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            bookSource.value?.let { book ->
                PRDownloader.cancelAll()
                bookPrefs.edit().putString(
                    KEY_ACTIVE_DOWNLOAD_ID,
                    ""
                ).apply()
                book.deleteDownloadedTracks(File(context.getExternalFilesDir(null), APP_ROOT_FOLDER_NAME))
                downloadEnd()
            }
        }
        progressDialogView = dialog
    }

    private fun isCanDownloadBooks(): Boolean = BillingManager(activity!!).isProductPurchased()

    private fun initBookPrefs(book: Book) {
        bookPrefs = activity!!.getSharedPreferences(book.id.toString(), Context.MODE_PRIVATE)
    }

    private fun initNotificationManager() {
        platformNotificationManager =
            activity!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun isHasActiveLoads(): Boolean {
        // A missing or empty stored value both count as having no active download.
        return bookPrefs.getString(KEY_ACTIVE_DOWNLOAD_ID, "")?.isNotEmpty() == true
    }

    private fun getActiveLoadsId(): Int {
        // Called only after isHasActiveLoads returned true, so the stored string is non-empty and
        // is parsed as an Int.
        return bookPrefs.getString(KEY_ACTIVE_DOWNLOAD_ID, "-1")?.toInt() ?: -1
    }

    private fun shouldCreateNowPlayingChannel() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()

    private fun nowPlayingChannelExists() =
        platformNotificationManager?.getNotificationChannel(NOW_NOTIFICATION_CHANNEL_ID) != null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNowPlayingChannel() {
        val notificationChannel = NotificationChannel(
            NOW_NOTIFICATION_CHANNEL_ID,
            NOW_NOTIFICATION_CHANEL_NAME,
            NotificationManager.IMPORTANCE_LOW)
        platformNotificationManager?.createNotificationChannel(notificationChannel)
    }

    /**
     * After this runs, activity is null, so it has to be assigned again before the next
     * downloadBook call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        progressDialogView = null
        activity = null
        progressDialog?.cancel()
        progressDialogView = null
    }
}
