/*
 * Serves the user's book lists as paged flows and moves books in and out of their categories,
 * keeping a local source and a remote source in step. Each list builds a Pager over a local paging
 * query, and three of the four lists also attach a remote mediator that gets both sources. Every
 * page item is converted with toBook. The mutating methods write to the local source with a
 * BookCategory id and, for most categories, call the matching remote endpoint, returning a
 * Result2.
 */
package com.ixdevia.abookpro.repository.mybooks

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingConfig
import androidx.paging.map
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSource
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSourceImpl
import com.ixdevia.abookpro.repository.mybooks.remotemediators.FavoriteBooksRemoteMediator
import com.ixdevia.abookpro.repository.mybooks.remotemediators.ReadingBooksRemoteMediator
import com.ixdevia.abookpro.repository.mybooks.remotemediators.ViewedBooksRemoteMediator
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.mapToUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data.mapper.toBook
import result.Result2

internal class MyBooksRepositoryImpl(
    remote: MyBooksRemoteSourceImpl,
    local: BookLocalSourceImpl,
): MyBooksRepository {

    /**
     * The fields are typed as the interfaces, so the rest of the class depends only on
     * MyBooksRemoteSource and BookDao2, while the constructor takes the concrete implementations.
     */
    private val remoteSource: MyBooksRemoteSource = remote
    private val localSource: BookDao2 = local

    override fun getLoadedBooks(): Flow<PagingData<Book>> {
        // No remote mediator is attached, so this list comes only from the local pagingRecent
        // query. Paging calls the factory lambda again whenever the current PagingSource is
        // invalidated, so the lambda must build a new source each time.
        val pager = Pager(config = pagingConfig) { localSource.pagingRecent() }
        return pager.flow.map { data -> data.map { it.toBook() } }
    }

    override fun getReadingBooks(): Flow<PagingData<Book>> {
        // Paging drives the mediator on refresh and when the loaded pages reach an end of the
        // local data; it shares the same two source instances as the rest of the class.
        val pager = Pager(config = pagingConfig,
            remoteMediator = ReadingBooksRemoteMediator(
                    remoteSource,
                    localSource,
                )) { localSource.pagingNewest() }
        return pager.flow.map { data -> data.map { it.toBook() } }
    }

    override fun getFavoriteBooks(): Flow<PagingData<Book>> {
        val pager = Pager(config = pagingConfig,
            remoteMediator = FavoriteBooksRemoteMediator(
                remoteSource,
                localSource,
            ),
            pagingSourceFactory = localSource::getFavorites
        )
        return pager.flow.map { data -> data.map { it.toBook() } }
    }

    override fun getViewedBooks(): Flow<PagingData<Book>> {
        val pager = Pager(
            config = pagingConfig,
            remoteMediator = ViewedBooksRemoteMediator(
                remoteSource,
                localSource,
            )
        ) { localSource.pagingUnread() }
        return pager.flow.map { data -> data.map { it.toBook() } }
    }

    override suspend fun deleteFromLoadedCategory(bookIds: List<Long>): Result2<Unit> = fromAsyncAction {
        remoteSource.deleteFromLoadedCategory(bookIds)
        // The remote call runs first, and the local update follows inside the same fromAsyncAction
        // block.
        localSource.updateBookAuthors(
            BookCategory.DOWNLOADED.id,
            bookIds
        )
    }

    override suspend fun deleteFromLoadingState(
        bookIds: List<Long>
    ): Result2<Unit> = fromAsyncAction {
        remoteSource.deleteFromLoadedCategory(bookIds)
        localSource.updateBookAuthors(
            BookCategory.DOWNLOADING.id,
            bookIds
        )
    }

    /**
     * The local change is made before the remote call, and the returned Result2 comes only from
     * deleteFromFavorite on the remote source.
     */
    override suspend fun deleteFromFavorite(bookId: Long): Result2<Unit> {
        localSource.updateBookAuthors(
            BookCategory.FAVORITE.id,
            listOf(bookId)
        )
        return remoteSource.deleteFromFavorite(bookId)
    }

    override suspend fun addToFavorite(bookId: Long): Result2<Unit> {
        localSource.updateBookProgress(bookId, BookCategory.FAVORITE.id)
        return remoteSource.addToFavorite(bookId)
    }

    /**
     * Reading is recorded locally only; no remote call is made.
     */
    override suspend fun addToReading(bookId: Long): Result2<Unit> = fromAsyncAction {
        localSource.updateBookProgress(bookId, BookCategory.READING.id)
    }

    override suspend fun addToViewed(bookId: Long): Result2<Unit> {
        localSource.updateBookProgress(bookId, BookCategory.SHOWED.id)
        return remoteSource.addToViewed(bookId)
    }

    override suspend fun addDownloadingCategory(
        bookId: Long,
        category: BookCategory?
    ): Result2<Unit> {
        // remoteResult is set only in the DOWNLOADED branch and, when set, is returned instead of
        // localResult. For example, DOWNLOADED returns the mapped addToLoaded outcome, while null
        // or DOWNLOADING return the fromAsyncAction result of the local steps.
        var remoteResult: Result2<Unit>? = null
        val localResult = fromAsyncAction {
        // Any category other than the three handled below changes nothing.
        when(category) {
            // No category: the book leaves both download lists
            null -> {
                // Each nested call returns its own Result2, which is not inspected here.
                deleteFromLoadingState(listOf(bookId))
                deleteFromLoadedCategory(listOf(bookId))
            }
            BookCategory.DOWNLOADING -> {
                localSource.updateBookProgress(
                    bookId, BookCategory.DOWNLOADING.id)
            }
            BookCategory.DOWNLOADED -> {
                // The same call the delete methods use for DOWNLOADING runs before DOWNLOADED is
                // set.
                localSource.updateBookAuthors(
                    BookCategory.DOWNLOADING.id,
                    listOf(bookId)
                )
                localSource.updateBookProgress(
                    bookId, BookCategory.DOWNLOADED.id)
                remoteSource.addToLoaded(bookId).also { remoteResult = it.mapToUnit() }
            }
            else -> {}
        }
        }.mapToUnit()
        return remoteResult ?: localResult
    }

    override suspend fun deleteFromViewed(bookIds: List<Long>): Result2<Unit> = fromAsyncAction {
        bookIds.forEach {
            // coroutineScope returns only after its launched child finishes, so the remote deletes
            // run one id at a time. The local update below runs only after all of them.
            coroutineScope {
                launch {
                    remoteSource.deleteFromViewed(it)
                }
            }
        }
        localSource.updateBookAuthors(BookCategory.SHOWED.id, bookIds)
    }

    override suspend fun deleteFromReading(bookIds: List<Long>): Result2<Unit> = fromAsyncAction {
        bookIds.forEach {
            coroutineScope {
                launch {
                    remoteSource.deleteFromReading(it)
                }
            }
        }
        localSource.updateBookAuthors(BookCategory.READING.id, bookIds)
    }

    override suspend fun getFavoriteBooksLocal(): Result2<List<Book>> {
        return fromAsyncAction { localSource.allBooks() }
    }

    override suspend fun getDownloadedBooksLocal(): Result2<List<Book>> {
        return fromAsyncAction { localSource.allIds() }
    }

    private companion object {
        /**
         * One config is shared by all four pagers. It sets 30 items per page, and by Paging's
         * default the first load is three pages, or 90 items.
         */
        private val pagingConfig = PagingConfig(pageSize = 30)
    }
}
