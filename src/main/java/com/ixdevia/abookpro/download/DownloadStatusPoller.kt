/*
 * Polls DownloadManager for the status of each of a book's download ids, running on the service's
 * main handler. Each pass queries every id. When all ids report success, it drops any queued copy
 * of itself and calls onBookDownloaded. Otherwise it schedules the next pass. A failed status, or
 * any exception in a pass, is logged and stops the service.
 */
package com.ixdevia.abookpro.download

import android.app.DownloadManager
import logging.Logger

// Re-posts itself every 500 ms until every download id has finished successfully or one has failed.
class DownloadStatusPoller(
    private val ids: LongArray,
    private val downloadService: DownloadService,
    private val bookId: Long
) : Runnable {

    override fun run() {
        kotlin.runCatching {
            // map is eager, so every id is queried on each pass, and a failed id throws even when
            // an earlier id is still pending.
            val allDone = ids.map { id ->
                val query = DownloadManager.Query().apply {
                    setFilterById(id)
                }
                val cursor = downloadService.downloadManager.query(query)
                val status = try {
                    // If no row exists for the id, the getInt call throws, and onFailure stops the
                    // service.
                    cursor.moveToFirst()
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                } finally {
                    cursor.close()
                }
                if (status == DownloadManager.STATUS_FAILED) {
                    throw IllegalStateException("Download $id failed")
                }
                status == DownloadManager.STATUS_SUCCESSFUL
            }.all { it }
            if (allDone) {
                Logger.tag("DownloadService")
                Logger.d("Tracks is downloaded")
                // This removes any other pending post of this runnable, so no poll runs after the
                // book is reported done.
                downloadService.mainHandler.removeCallbacks(this)
                downloadService.onBookDownloaded(bookId)
            } else {
                Logger.tag("DownloadService")
                Logger.d("Downloading...")
                downloadService.mainHandler.postDelayed(this, 500)
            }
        }.onFailure {
            Logger.e(it)
            downloadService.stopSelf()
        }
    }
}
