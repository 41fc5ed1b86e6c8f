/*
 * Passes a book id and its new downloading status straight to the repository. There is no
 * withContext here, so the call runs in the caller's coroutine context.
 */
package com.ixdevia.abookpro.domain.usecases.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository

class DownloadBooksRepoBox(
    val downloadingStatusUseCase: DownloadBooksRepository,
    dispatcher: DispatcherProvider
) {
    /** DownloadWorker's UpdateDownloadingStatusUseCase. */
    suspend fun execute(bookId: Long, status: DownloadingStatus) =
        downloadingStatusUseCase.updateDownloadingStatus(bookId, status)
}
