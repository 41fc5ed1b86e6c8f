package com.ixdevia.abookpro.bookslist.view.books

import androidx.compose.foundation.e_2

/**
 * Every id gets a cancel request on both the reading repository and the delivery router.
 */
private suspend fun BooksListFragment.cancelAllDownloads() {
    e_2.k(viewModel.downloadStates) { downloads ->
        downloads.forEach {
            readingRepository.onCancelledRequested(it.id)
            bookDeliveryRouter.onCancelledRequested(it.id)
        }
        // Refresh runs once, after every id has been cancelled.
        onRefreshRequested()
    }
}
