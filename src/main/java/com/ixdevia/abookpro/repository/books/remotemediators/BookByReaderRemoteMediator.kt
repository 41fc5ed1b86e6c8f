/*
 * Pages books linked to one reader from the remote source into the local book table for the Paging
 * library. load uses page 0 on REFRESH and ends at once on PREPEND. On APPEND it takes the page
 * number from markAsUnread, then fetches 20 books and stores them through onSuccess. Every remote
 * failure is returned as MediatorResult.Error, and a short page ends paging.
 */
package com.ixdevia.abookpro.repository.books.remotemediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.garvedex.abook.transfer.extension.logError
import result.Result2

class BookByReaderRemoteMediator(
    private val remote: BooksRemoteSource,
    private val local: BookDao2,
    private val readerId: Long,
) : RemoteMediator<Int, BookDTO>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // A throw from markAsUnread becomes null, which ends appending with success.
                val unread = runCatching { local.markAsUnread(readerId) }.getOrNull()
                unread ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        // The cast requires remote to be a BooksRemoteSourceImpl at runtime, or a
        // ClassCastException is thrown.
        val result = (remote as BooksRemoteSourceImpl).getBookByReader(readerId, 20, page)
        // When the failure carries no throwable, a bare Exception is reported instead.
        when (result) {
            is Result2.Failure<*> -> return MediatorResult.Error(result.error.throwable ?: Exception())
            is Result2.Success -> onSuccess(result.data)
        }
        val list = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Failure<*> -> emptyList()
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // Fewer than 20 items marks the last page. For example, 20 items on page 0 leaves more to
        // load, while 12 ends pagination.
        val end = list.size < 20
        // A short first page ends pagination
        if (end && page == 0) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        return MediatorResult.Success(endOfPaginationReached = end)
    }

    override suspend fun initialize(): InitializeAction {
        // Zero from markAsUnread launches the initial refresh; any other count skips it.
        return if ((local.markAsUnread(readerId)) == 0) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    /**
     * Wraps the insert in a Result; load ignores that Result, so a failed insert still yields
     * success.
     */
    suspend fun onSuccess(list: List<Book>): Result<Unit> {
        return runCatching { local.insertBooks(list) }
    }
}
