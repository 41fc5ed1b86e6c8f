/*
 * Serves book data by combining a remote source with a local source. Seven of the list queries
 * build a Paging Pager that reads pages from a local paging source, while a remote mediator fills
 * that local store from the network, and each stored row is turned into a Book with toBook as
 * pages flow out. Series and rating lists page straight from the remote API without a mediator.
 * Single-book reads go to one source or the other, and local writes are wrapped in
 * DataResult.fromAsyncAction.
 */
package com.ixdevia.abookpro.repository.books

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.BookReportType
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.books.paging.BooksByRatingPagingSource
import com.ixdevia.abookpro.remote.source.books.paging.BooksBySeriesPagingSource
import com.ixdevia.abookpro.repository.books.remotemediators.BookByAuthorRemoteMediator
import com.ixdevia.abookpro.repository.books.remotemediators.BookByGenreRemoteMediator
import com.ixdevia.abookpro.repository.books.remotemediators.BookByReaderRemoteMediator
import com.ixdevia.abookpro.repository.books.remotemediators.ListeningNowBookRemoteMediator
import com.ixdevia.abookpro.repository.books.remotemediators.NewBooksRemoteMediator
import com.ixdevia.abookpro.repository.books.remotemediators.PopularsBookRemoteMediator
import com.ixdevia.abookpro.repository.books.remotemediators.TopBookRemoteMediator
import com.garvedex.abook.transfer.extension.fromAsyncAction
import app.data.mapper.toBook
import result.Result2 as DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The opt-in is required because the remoteMediator parameter of Pager is marked experimental in
 * the paging library.
 */
@OptIn(ExperimentalPagingApi::class)
class BooksRepositoryImpl(
    private val remote: BooksRemoteSourceImpl,
    private val local: BookLocalSourceImpl,
) : BooksRepository {

    /**
     * The paging source factory is a lambda because Pager asks for a fresh PagingSource each time
     * the previous one is invalidated, for example after the mediator writes new rows. The
     * mediator itself is created only once for each call of this method.
     */
    override fun getTopBooks(): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.getTopBooks() },
            remoteMediator = TopBookRemoteMediator(remote, local),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    override fun getNewBooks(): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.getNewBooks() },
            remoteMediator = NewBooksRemoteMediator(remote, local),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    /**
     * The same id goes to both the local factory and the mediator, so the rows the mediator writes
     * and the rows the local source reads share one key.
     */
    override fun getBooksByAuthor(authorId: Long): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.pagingByCategory(authorId) },
            remoteMediator = BookByAuthorRemoteMediator(remote, local, authorId),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    override fun getBooksByGenre(genreId: Long): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.pagingBySeries(genreId) },
            remoteMediator = BookByGenreRemoteMediator(remote, local, genreId),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    override fun getListeningBooks(): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.getListening() },
            remoteMediator = ListeningNowBookRemoteMediator(remote, local),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    override fun getPopularBooks(): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.getPopulars() },
            remoteMediator = PopularsBookRemoteMediator(remote, local),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    override fun getBooksByReader(readerId: Long): Flow<PagingData<Book>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { local.getBooksByAuthorPaging(readerId) },
            remoteMediator = BookByReaderRemoteMediator(remote, local, readerId),
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }

    /**
     * Pages come straight from the API with no mediator, so nothing is stored locally and the
     * items are emitted without a toBook step.
     */
    override fun getBooksBySerie(seriesId: Long): Flow<PagingData<Book>> =
        Pager(config = pagingConfig) {
            BooksBySeriesPagingSource(
                seriesId = seriesId,
                remote.booksApi,
            )
        }.flow

    override suspend fun getLastReadBook(): DataResult<Book> =
        remote.getRandomBook()

    override suspend fun getBookById(bookId: Long): DataResult<Book> =
        remote.getBookInfo(bookId)

    override suspend fun reportBook(
        bookId: Long,
        message: String,
        type: BookReportType,
    ): DataResult<Unit> =
        remote.setReportBook(bookId, message, type)

    override fun getBookFlow(bookId: Long): Flow<Book?> =
        local.getBookByIdFlow(bookId)

    /**
     * Only the local source is touched here, and no remote call is made.
     */
    override suspend fun markBookAsRead(bookId: Long) {
        local.clearBookCover(bookId)
    }

    /**
     * The insert runs inside fromAsyncAction, which wraps the block's outcome in a DataResult for
     * the caller.
     */
    override suspend fun saveBooks(books: List<Book>): DataResult<Unit> = DataResult.fromAsyncAction {
        local.insertBooks(books)
    }

    override suspend fun updateBookInfo(book: Book): DataResult<Unit> = DataResult.fromAsyncAction {
        local.insertBook(book)
    }

    override suspend fun fetchCategoryBooks(categoryId: BookCategory): DataResult<List<Book>> = DataResult.fromAsyncAction {
        local.getBooksByCategory(categoryId)
    }

    override suspend fun updateCategoryBooks(categoryId: BookCategory, bookIds: List<Long>): DataResult<Unit> = DataResult.fromAsyncAction {
        local.updateAuthorsForBook(categoryId.id, bookIds)
    }

    /**
     * The remote rating pages are not cached locally, and each item is checked against the local
     * store as its page is mapped.
     */
    override fun getRatingBooks(): Flow<PagingData<RatingBook>> {
        return Pager(config = pagingConfig) {
            BooksByRatingPagingSource(
                remote.booksApi,
            )
        }.flow.map { pagingData ->
            pagingData.map { ratingBook ->
                // Prefer the locally stored copy of the book when there is one
                val book = local.getBookById(ratingBook.book.id)
                // copy keeps the remote item's other fields and swaps only the book. When no local
                // copy exists, the remote item passes through unchanged.
                book?.let { ratingBook.copy(book = it) } ?: ratingBook
            }
        }
    }

    companion object {
        /**
         * Shared by every Pager above. With pageSize 20 and prefetchDistance 10, the next page is
         * requested once the user is within 10 items of the loaded end, for example at item 10 of
         * the first 20. Setting initialLoadSize to 20 makes the first load a single page instead
         * of the library default of three pages.
         */
        val pagingConfig = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20,
            prefetchDistance = 10,
            enablePlaceholders = true,
        )
    }
}
