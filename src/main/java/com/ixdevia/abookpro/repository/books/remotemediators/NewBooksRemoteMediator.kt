/*
 * Pages new books from the remote source into the local book table for Paging, following the
 * listening-now flow. Both initialize and append use the local favorites count. A count of zero
 * triggers an initial refresh, and otherwise that count becomes the next offset. load fetches 30
 * books, updates the page stored at that offset, and ends pagination on an empty page.
 */
package com.ixdevia.abookpro.repository.books.remotemediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.garvedex.abook.transfer.extension.ErrorLogger
import result.Result2

class NewBooksRemoteMediator(
    private val remote: BooksRemoteSource,
    private val local: BookDao2,
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookDTO>,
    ): MediatorResult {
        // The append offset comes from countFavorites, so with 60 favorites the next request asks
        // for 30 books starting at offset 60.
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> local.countFavorites()
        }

        val bookList = remote.getNewBooks(
            limit = 30,
            offset = offset,
        )
        when (bookList) {
            is Result2.Failure<*> -> return MediatorResult.Error(bookList.error.throwable ?: Exception())
            is Result2.Success -> {
                // The remote data is passed to updateBooksPage as is, with no runCatching, so a
                // write exception propagates out of load.
                local.updateBooksPage(page = offset, bookList.data)
            }
        }

        val remoteData = try {
            when (bookList) {
                is Result2.Success -> bookList.data
                is Result2.Failure<*> -> emptyList()
            }
        } catch (e: Exception) {
            ErrorLogger.log(Result2.TAG, e)
            emptyList()
        }
        val isListEnd = remoteData.isEmpty()
        // An empty result at offset 0 yields an error, while at any later offset it marks the end
        // of pagination.
        return if (isListEnd && offset == 0) {
            MediatorResult.Error(Exception())
        } else {
            MediatorResult.Success(endOfPaginationReached = isListEnd)
        }
    }

    override suspend fun initialize(): InitializeAction {
        return if (local.countFavorites() == 0) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

}
