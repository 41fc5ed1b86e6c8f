/*
 * Pages listening-now books from the remote source into the local book table for Paging.
 * initialize requests a refresh only while the local downloaded count is zero. load then fetches
 * 30 books at an offset and stores them through onSuccessResponse, keyed by that offset. It then
 * reports whether pagination has ended.
 */
package com.ixdevia.abookpro.repository.books.remotemediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.garvedex.abook.transfer.extension.ErrorLogger
import app.data.mapper.toBookDto
import result.Result2

class ListeningNowBookRemoteMediator(
    private val remote: BooksRemoteSource,
    private val local: BookDao2,
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookDTO>,
    ): MediatorResult {
        // Refresh starts at 0 and prepend is never paged. Append continues from the local
        // downloaded count, so 30 stored rows gives offset 30.
        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> local.countDownloaded()
        }

        val bookList = remote.getListeningBooks(
            limit = 30,
            offset = offset,
        )
        // A failure returns before anything is written, and a null throwable is replaced by a bare
        // Exception.
        when (bookList) {
            is Result2.Failure<*> -> return MediatorResult.Error(bookList.error.throwable ?: Exception())
            is Result2.Success -> onSuccessResponse(offset, bookList.data)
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
        // An empty page ends pagination, except at offset 0, where it is reported as an error
        // instead.
        val isListEnd = remoteData.isEmpty()
        return if (isListEnd && offset == 0) {
            MediatorResult.Error(Exception())
        } else {
            MediatorResult.Success(endOfPaginationReached = isListEnd)
        }
    }

    override suspend fun initialize(): InitializeAction {
        return if (local.countDownloaded() == 0) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    /**
     * Maps each Book to a BookDTO and inserts them with the offset as the page. runCatching turns
     * any insert exception into the returned Result rather than throwing.
     */
    suspend fun onSuccessResponse(offset: Int, bookList: List<Book>): Result<Unit> =

        runCatching {
            local.insertBooksForPage(page = offset, books = bookList.map { it.toBookDto() })
        }

}
