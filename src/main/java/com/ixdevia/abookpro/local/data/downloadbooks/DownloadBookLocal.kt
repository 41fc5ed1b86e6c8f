/*
 * Holds one book's download state; byte counts and status default to -1, progress to 0.
 */
package com.ixdevia.abookpro.local.data.downloadbooks

data class DownloadBookLocal(
    val bookId: Long,
    val bytesTotal: Long = -1,
    val bytesDownloaded: Long = -1,
    val progress: Long = 0,
    val status: Int = -1,
)
