/*
 * Pages top books from the remote source into the local store for a Paging 3 pager, 30 per
 * request. load derives a page argument, fetches on the IO dispatcher, stores the batch with
 * replaceBooks and reports the end of paging. initialize runs a start-up refresh only when no
 * books are stored.
 */
package com.ixdevia.abookpro.repository.books.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.garvedex.abook.transfer.extension.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.mapper.toBookDto
import result.Result2

@OptIn(ExperimentalPagingApi::class)
class TopBookRemoteMediator(
    val remote: BooksRemoteSource,
    val local: BookDao2,
) : RemoteMediator<Int, BookDTO>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                // The stored-book count becomes the page argument. An exception from countBooks is
                // not caught here, so it leaves load.
                local.countBooks()
            }
        }
        val response = withContext(Dispatchers.IO) { remote.getTopBooks(30, page) }
        if (response is Result2.Failure) {
            return MediatorResult.Error(response.error.exception ?: Exception())
        }
        if (response is Result2.Success) {
            // replaceBooks runs outside any try block, so a storage exception leaves load instead
            // of becoming a MediatorResult.Error.
            local.replaceBooks(page, response.data.map { it.toBookDto() })
        }
        val data = try {
            when (response) {
                is Result2.Success -> response.data
                is Result2.Failure -> emptyList()
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // Only an empty batch ends paging. A batch of 12 still allows another append, which
        // requests the page equal to the new stored count.
        val endReached = data.isEmpty()
        // An empty refresh is reported as an error with a generic Exception, not as the end of
        // paging.
        if (endReached && page == 0) {
            return MediatorResult.Error(Exception())
        }
        return MediatorResult.Success(endReached)
    }

    override suspend fun initialize(): InitializeAction =
        if (local.countBooks() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH

}
