package app.downloads

import app.data.mapper.toDownloadBookLocal
import app.downloads.room.DownloadBookDao
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import com.ixdevia.abookpro.repository.downloadbooks.DownloadBookStateByIdFlow
import com.ixdevia.abookpro.repository.downloadbooks.DownloadBookStateListFlow
import downloads.DownloadBooksRepository
import kotlinx.coroutines.flow.Flow

/**
 * The DAO's writes are blocking; callers pick the thread (the download use cases and workers run
 * off the main thread).
 */
class DownloadBooksRepositoryImpl(private val dao: DownloadBookDao) : DownloadBooksRepository {

    override fun observeDownloadState(bookId: Long): Flow<DownloadState> =
        DownloadBookStateByIdFlow(dao.observeById(bookId), bookId)

    override fun observeDownloadStates(): Flow<List<DownloadState>> =
        DownloadBookStateListFlow(dao.observeAll())

    override suspend fun addDownloadingStatus(state: DownloadState) =
        dao.insert(state.toDownloadBookLocal())

    // The book's row takes the new byte counts and progress; a book without one (its download cancelled) gets none.
    override suspend fun updateDownloadingBook(state: DownloadState) =
        dao.update(state.toDownloadBookLocal())

    override suspend fun updateDownloadingStatus(bookId: Long, status: DownloadingStatus) =
        dao.updateStatus(status.status, bookId)

    override suspend fun deleteDownloadState(bookId: Long) =
        dao.deleteById(bookId)
}
