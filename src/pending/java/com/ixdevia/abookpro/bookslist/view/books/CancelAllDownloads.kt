package com.ixdevia.abookpro.bookslist.view.books


/**
 * Every id gets a cancel request on both the reading repository and the delivery router.
 */
private suspend fun BooksListFragment.cancelAllDownloads() {
    viewModel.downloadStates.collect { downloads ->
        downloads.forEach {
            readingRepository.onCancelledRequested(it.id)
            bookDeliveryRouter.onCancelledRequested(it.id)
        }
        // Refresh runs once, after every id has been cancelled.
        onRefreshRequested()
    }
}
