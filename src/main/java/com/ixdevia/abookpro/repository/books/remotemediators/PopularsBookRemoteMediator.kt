/*
 * Pages popular books from the remote source into the local book store for a Paging 3 pager, 30
 * per request. load turns the load type into a page argument, fetches a batch, writes it through
 * onSuccessResponse and reports whether paging has ended. initialize uses the local book count to
 * decide on a start-up refresh.
 */
package com.ixdevia.abookpro.repository.books.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.garvedex.abook.transfer.extension.logError
import app.data.mapper.toBookDto
import result.Result2

@OptIn(ExperimentalPagingApi::class)
class PopularsBookRemoteMediator(
    val remote: BooksRemoteSource,
    val local: BookDao2,
) : RemoteMediator<Int, BookDTO>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            // Append passes the stored-book count as the page argument, so 60 stored rows request
            // getPopularBooks(30, 60). If counting throws, paging ends.
            LoadType.APPEND -> local.runCatching { countAllBooks() }.getOrNull()
        } ?: return MediatorResult.Success(true)
        val response = remote.getPopularBooks(30, page)
        if (response is Result2.Failure) {
            return MediatorResult.Error(response.error.exception ?: Exception())
        }
        // The Result from onSuccessResponse is ignored, so a failed local write does not stop load
        // from reporting success below.
        if (response is Result2.Success) onSuccessResponse(page, response.data)
        val data = try {
            when (response) {
                is Result2.Success -> response.data
                is Result2.Failure -> emptyList()
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // A batch under 30 ends paging, and an empty first page is an error instead.
        val endReached = data.size < 30
        if (data.isEmpty() && page == 0) {
            return MediatorResult.Error(Exception())
        }
        return MediatorResult.Success(endReached)
    }

    /**
     * An empty store triggers a refresh at start. Otherwise cached rows are shown without one.
     */
    override suspend fun initialize(): InitializeAction =
        if (local.countAllBooks() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH

    /**
     * Maps books to DTOs and passes them to updateBooks with the page. runCatching catches any
     * exception into the returned Result.
     */
    suspend fun onSuccessResponse(page: Int, books: List<Book>): Result<Unit> = runCatching {
        val booksEntity = books.map { it.toBookDto() }
        local.updateBooks(page, booksEntity)
    }
}
