/*
 * Readers get a flow of one book's state or of every state. The suspend writers add a state,
 * replace it, change only its status, or delete it by book id.
 */
package downloads

import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import kotlinx.coroutines.flow.Flow

/**
 * Download progress of books, kept per book id (DownloadBookLocal rows).
 */
interface DownloadBooksRepository {
    fun observeDownloadState(bookId: Long): Flow<DownloadState>

    fun observeDownloadStates(): Flow<List<DownloadState>>

    suspend fun addDownloadingStatus(state: DownloadState)

    suspend fun updateDownloadingBook(state: DownloadState)

    suspend fun updateDownloadingStatus(bookId: Long, status: DownloadingStatus)

    suspend fun deleteDownloadState(bookId: Long)
}
