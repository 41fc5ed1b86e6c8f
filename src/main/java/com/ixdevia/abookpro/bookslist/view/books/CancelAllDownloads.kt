package com.ixdevia.abookpro.bookslist.view.books

import com.ixdevia.abookpro.download.StopDownloadWorker


/**
 * Every id gets a cancel request on both the download record and the stop worker.
 */
private suspend fun BooksListFragment.cancelAllDownloads() {
    viewModel.downloadStatesFlow.collect { downloads ->
        downloads.forEach {
            viewModel.deleteDownloadingBook(it.bookId)
            StopDownloadWorker.StopEnqueuer.enqueue(requireContext(), it.bookId)
        }
        // Refresh runs once, after every id has been cancelled.
        booksAdapter.refresh()
    }
}
