/*
 * Pages the viewed-books list from the remote source into the local book store for Paging. load
 * picks a page index from the load type, fetches that page, stores the books and links their ids
 * to the SHOWED category, then turns the outcome into a MediatorResult. initialize uses the stored
 * progress for the same category to decide whether a refresh runs at start.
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
internal class ViewedBooksRemoteMediator(
    private val remote: MyBooksRemoteSource,
    private val local: BookDao2,
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            // Prepend always reports the end of pagination, so only refresh and append go to the
            // network.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                val category = BookCategory.SHOWED
                // The stored progress value for the SHOWED category is used directly as the next
                // page index, so a stored value of 3 makes the append request page 3.
                val lastPage = local.getProgressById(category.id)
                lastPage.toInt()
            }
        }

        val result = remote.getViewedBooks(page)
        // Books are written and tied to the category only on success, and this happens before the
        // result is inspected below.
        result.onSuccessAsync {
            local.insertBooks(it)
            local.updateAuthorsForBook(
                BookCategory.SHOWED.id,
                it.map { it.id })
        }
        // A failed request or an error while reading the result is returned as an error; a page
        // without ids (ItemsNotFoundException) counts as an empty page
        val data = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Failure -> if (result.cause is ItemsNotFoundException) emptyList()
                    else return MediatorResult.Error(RuntimeException("Failed to load viewed books"))
            }
        } catch (e: Exception) {
            Result2.logError(e)
            return MediatorResult.Error(e)
        }

        // A page shorter than 30 items ends pagination: 12 items stops further appends, while
        // exactly 30 allows another append.
        val endOfPaginationReached = data.size < 30
        // An empty first page is returned as ItemsNotFoundException instead of success.
        val pagingError = data.isEmpty() && page == 0
        return if (pagingError) {
            MediatorResult.Error(ItemsNotFoundException())
        } else MediatorResult.Success(
            endOfPaginationReached = endOfPaginationReached
        )
    }

    // Refresh on start only when nothing has been stored for this category yet
    override suspend fun initialize() =
        if (local.getProgressById(BookCategory.SHOWED.id).toInt() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
}
