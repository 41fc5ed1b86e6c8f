/*
 * Queues a background download of the player's current book and confirms it with a success
 * snackbar; nothing happens when no book is loaded.
 */
package com.ixdevia.abookpro.bookinfo.player

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.download.DownloadWorker

class StartDownload(private val fragment: NewPlayerFragment) {
    public suspend fun run() {
        val book = fragment.viewModel.getBook()
        if (book != null) {
            DownloadWorker.WorkEnqueuer.enqueueDownload(fragment.context, book.id)
            fragment.showSuccessSnackbar(R.string.start_download, fragment.view)
        }
    }
}
