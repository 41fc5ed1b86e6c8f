/*
 * Syncs favorite books from MyBooksRemoteSource into BookDao2 for Paging, using offsets as page
 * keys. load fetches one page, and onSuccess flags each book as favorite, inserts the books and
 * records their ids under the FAVORITE category. The fetched list then decides the result: an
 * empty first page is an error, and a short page ends pagination.
 */
package com.ixdevia.abookpro.repository.mybooks.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSource
import com.garvedex.abook.transfer.extension.logError
import com.garvedex.abook.transfer.extension.onSuccessAsync
import result.Result2

@OptIn(ExperimentalPagingApi::class)
internal class FavoriteBooksRemoteMediator(
    private val remote: MyBooksRemoteSource,
    private val local: BookDao2
) : RemoteMediator<Int, BookDTO>() {
    override suspend fun initialize(): InitializeAction {
        // When any rows are stored, Paging starts from the cached data without a first network
        // refresh.
        return if (local.countAll() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        // Append continues from the number of rows already stored, and prepend stops at once
        // because no page comes before offset 0.
        val loadKey = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> local.countAll()
        }
        val result = remote.getFavoriteBooks(loadKey)
        // The page is stored here, before the result is inspected below.
        result.onSuccessAsync { books ->
            onSuccess(books)
        }

        // A page without ids (ItemsNotFoundException) or an unreadable result counts as an empty
        // page; any other failure is returned as an error
        val items = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Error -> if (result.cause is ItemsNotFoundException) emptyList()
                    else return MediatorResult.Error(IllegalStateException("Favorite books could not be loaded"))
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // Fewer than 30 items means no further page: 30 items keeps appending, and 12 stops.
        val endOfPaginationReached = items.size < 30

        // An empty first page is reported as ItemsNotFoundException.
        return if (items.isEmpty() && loadKey == 0) {
            MediatorResult.Error(ItemsNotFoundException())
        } else {
            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        }
    }

    private suspend fun onSuccess(books: List<Book>) {
        // map returns the same Book objects after setting favorite on each, so the input books
        // themselves are flagged.
        books.map {
            it.favorite = true
            it
        }.also { favoriteBooks ->
            local.insertBooks(favoriteBooks)
            val ids = favoriteBooks.map { it.id }
            local.updateAuthorsForBook(BookCategory.FAVORITE.id, ids)
        }
    }
}
