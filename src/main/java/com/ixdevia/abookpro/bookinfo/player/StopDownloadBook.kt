/*
 * Queues a worker to stop the current book's download when a book is loaded.
 */
package com.ixdevia.abookpro.bookinfo.player

import com.ixdevia.abookpro.download.StopDownloadWorker

class StopDownloadBook(private val fragment: NewPlayerFragment) {
    public suspend fun run() {
        val book = fragment.viewModel.getBook()
        if (book != null) {
            StopDownloadWorker.StopEnqueuer.enqueue(fragment.requireContext(), book.id)
        }
    }
}
