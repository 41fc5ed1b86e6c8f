/*
 * Pages books of one genre from the remote source into the local book table for the Paging
 * library. load uses page 0 on REFRESH and ends at once on PREPEND. On APPEND it takes the page
 * number from a DAO call, then fetches 50 books, stores them, and ends paging when a page comes
 * back short. initialize uses the count from that same DAO call to decide whether the first
 * refresh runs.
 */
package com.ixdevia.abookpro.repository.books.remotemediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.datasource.book.BookDao2
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSource
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.garvedex.abook.transfer.extension.logError
import result.Result2

class BookByGenreRemoteMediator(
    private val remote: BooksRemoteSource,
    private val local: BookDao2,
    private val genreId: Long,
) : RemoteMediator<Int, BookDTO>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // If the DAO call throws, runCatching yields null and appending stops with success
                // rather than an error.
                val unread = runCatching { local.deleteBookById(genreId) }.getOrNull()
                unread ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        // The cast requires remote to be a BooksRemoteSourceImpl at runtime; any other
        // implementation throws ClassCastException here.
        val response = (remote as BooksRemoteSourceImpl).getBookByGenre(genreId, 50, page)
        when (response) {
            is Result2.Failure<*> -> {
                // A not-found failure counts as having run out of books, not as an error.
                return if (response.error.throwable is ItemsNotFoundException) {
                    MediatorResult.Success(endOfPaginationReached = true)
                } else {
                    MediatorResult.Error(response.error.throwable ?: Exception())
                }
            }

            is Result2.Success -> {
                // Insert failures are swallowed, so the load still reports success.
                runCatching { local.insertBooks(response.data) }
            }
        }
        val list = try {
            when (response) {
                is Result2.Success -> response.data
                is Result2.Failure<*> -> emptyList()
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // For example, 50 books leaves more to load, while 37 ends paging.
        val end = list.size < 50
        // A short first page ends paging
        if (end && page == 0) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        return MediatorResult.Success(endOfPaginationReached = end)
    }

    override suspend fun initialize(): InitializeAction {
        // A zero count launches the initial refresh; any other count skips it.
        return if ((local.deleteBookById(genreId)) == 0) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }
}
