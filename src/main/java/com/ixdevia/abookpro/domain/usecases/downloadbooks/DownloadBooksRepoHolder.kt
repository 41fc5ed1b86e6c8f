/*
 * Stores the first state of a download by handing the state object straight to the repository's
 * add call. It does not switch dispatcher, so it runs wherever the caller's coroutine runs.
 */
package com.ixdevia.abookpro.domain.usecases.downloadbooks

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository

class DownloadBooksRepoHolder(
    val downloadBooksRepository: DownloadBooksRepository,
    dispatcher: DispatcherProvider
) {
    /** DownloadWorker's AddDownloadingStatusUseCase: the first state of a download. */
    suspend fun execute(state: DownloadState) = downloadBooksRepository.addDownloadingStatus(state)
}
