/*
 * Pages the reading list from MyBooksRemoteSource into BookDao2 for Paging. Both initialize and
 * append read getProgressById for the READING category: zero launches a first refresh, and any
 * other value is the next offset. Each successful page is inserted, and its ids are recorded under
 * READING before the result is checked. A failed later page returns an error, and a failed or
 * empty first page becomes ItemsNotFoundException.
 */
package com.ixdevia.abookpro.repository.mybooks.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSource
import com.garvedex.abook.transfer.extension.logError
import com.garvedex.abook.transfer.extension.onSuccessAsync
import result.Result2

@OptIn(ExperimentalPagingApi::class)
internal class ReadingBooksRemoteMediator(
    private val remote: MyBooksRemoteSource,
    private val local: BookDao2
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun initialize(): InitializeAction {
        return if (local.getProgressById(BookCategory.READING.id) == 0) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        // Refresh restarts at offset 0, and prepend ends at once because pages only grow forward.
        val loadKey = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> local.getProgressById(BookCategory.READING.id)
        }

        val result = remote.getReadingBooks(loadKey)
        result.onSuccessAsync { books ->
            local.insertBooks(books)
            val ids = books.map { it.id }
            local.updateAuthorsForBook(BookCategory.READING.id, ids)
        }

        // An unreadable result counts as an empty page
        if (result is Result2.Error && loadKey != 0) {
            return MediatorResult.Error(IllegalStateException("Reading books page $loadKey failed to load"))
        }
        val items = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Error -> emptyList()
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // A page of 30 items leaves more to append, and a page of 7 ends pagination.
        val endOfPaginationReached = items.size < 30

        // An empty first page, including an error, ends as ItemsNotFoundException.
        return if (items.isEmpty() && loadKey == 0) {
            MediatorResult.Error(ItemsNotFoundException())
        } else {
            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        }
    }
}
