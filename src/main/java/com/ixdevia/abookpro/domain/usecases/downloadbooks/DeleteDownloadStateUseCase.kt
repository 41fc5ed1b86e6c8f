/*
 * Deletes a stored download state by id, running the repository call on the dispatcher held by the
 * class.
 */
package com.ixdevia.abookpro.domain.usecases.downloadbooks

import dispatchers.DispatcherProvider
import downloads.DownloadBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeleteDownloadStateUseCase(
    private val downloadBooksRepository: DownloadBooksRepository,
    dispatcher: DispatcherProvider
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The caller suspends until the deletion finishes, and any exception the repository throws
     * reaches the caller.
     */
    suspend fun deleteDownloadState(id: Long): Unit = withContext(dispatcher) {
        downloadBooksRepository.deleteDownloadState(id)
    }
}
