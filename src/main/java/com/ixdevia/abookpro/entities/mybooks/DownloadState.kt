/*
 * Snapshot of one book's download: byte counts, progress and status.
 */
package com.ixdevia.abookpro.entities.mybooks

data class DownloadState(
    val bookId: Long,
    val bytesTotal: Long = UNDEFINED_DOWNLOAD_STATE_VALUE,
    val bytesDownloaded: Long = UNDEFINED_DOWNLOAD_STATE_VALUE,
    val progress: Long = 0,
    val status: DownloadingStatus
) {
    companion object {
        /**
         * Default for byte counts that have not been reported yet.
         */
        const val UNDEFINED_DOWNLOAD_STATE_VALUE = -1L
    }
}
