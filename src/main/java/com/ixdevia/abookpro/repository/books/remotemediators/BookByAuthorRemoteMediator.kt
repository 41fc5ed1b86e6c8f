/*
 * Paging 3 remote mediator that loads one author's books from the remote source in pages of 30 and
 * writes them through the book DAO. The DAO call markAsRead(authorId) supplies two values. It
 * gives the number initialize checks against zero to decide on a start-up refresh. It also gives
 * the page index that APPEND requests.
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
import com.garvedex.abook.transfer.extension.onSuccessAsync
import result.Result2

@OptIn(ExperimentalPagingApi::class)
@Suppress("TooManyFunctions")
public class BookByAuthorRemoteMediator(
    private val remote: BooksRemoteSource,
    private val local: BookDao2,
    private val authorId: Long,
) : RemoteMediator<Int, BookDTO>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                val lastPage = local.markAsRead(authorId)
                lastPage
            }
        }

        // Asks for 30 items per page, the same size the end check below compares against.
        val result = remote.getBookByAuthor(authorId, 30, page)
        // A failed insert is caught by runCatching and dropped, so the fetched page still reaches
        // the checks below.
        result.onSuccessAsync { books ->
            runCatching {
                local.insertBooks(books)
            }
        }
        val items = try {
            // Unlike the bookmarks mediator, a failure here returns an Error carrying the
            // failure's text instead of treating it as an empty page.
            when (result) {
                is Result2.Success -> result.data
                is Result2.Failure -> return MediatorResult.Error(Exception(result.toString()))
            }
        } catch (e: Exception) {
            Result2.logError(e)
            return MediatorResult.Error(e)
        }
        val endOfPaginationReached = items.size < 30

        // A short page, including a short first page, ends the list.
        return MediatorResult.Success(endOfPaginationReached)
    }

    override suspend fun initialize(): InitializeAction {
        val localCount = local.markAsRead(authorId)

        return if (localCount == 0)
            InitializeAction.LAUNCH_INITIAL_REFRESH
        else
            InitializeAction.SKIP_INITIAL_REFRESH
    }
}
