/*
 * Writes a changed download state through the repository's update call, passing the state object
 * as given. The call runs in the caller's coroutine context because no dispatcher switch happens
 * here.
 */
package com.ixdevia.abookpro.domain.usecases.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository

class DownloadBooksRepoWrapper(
    val downloadBooksRepository: DownloadBooksRepository,
    dispatcher: DispatcherProvider
) {
    /** DownloadWorker's UpdateDownloadingBookUseCase: byte counts and progress of a download. */
    suspend fun execute(state: DownloadState) = downloadBooksRepository.updateDownloadingBook(state)
}
