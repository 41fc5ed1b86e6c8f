/*
 * Paging 3 remote mediator that fills the local bookmark table from the remote source, page by
 * page. Paging calls initialize first, which starts a refresh only when the table is empty. It
 * then calls load at each list boundary, and each fetched page is written through the DAO. The DAO
 * table is the state that both the fetch step and the start-up check read.
 */
package com.ixdevia.abookpro.repository.bookmarks.remotemediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.local.data.BookmarkDTO
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkDao2
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSource
import com.garvedex.abook.transfer.extension.logError
import com.garvedex.abook.transfer.extension.onSuccessAsync
import app.data.mapper.toBookmarkLocal
import result.Result2

@OptIn(ExperimentalPagingApi::class)
public class BookmarksRemoteMediator(
    private val remote: BookmarksRemoteSource,
    private val local: BookmarkDao2,
) : RemoteMediator<Int, BookmarkDTO>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookmarkDTO>): MediatorResult {
        // REFRESH starts at page 0, and PREPEND stops at once because the list only grows at its
        // end. APPEND asks for the page numbered by the current local row count, so with 45 stored
        // rows it requests page 45.
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                val lastPage = local.count()
                lastPage
            }
        }

        val result = remote.getBookmarks(page)
        // Rows are stored only on success, each marked isSync = true before mapping.
        result.onSuccessAsync {
            local.insertAll(
                ArrayList(it.map { bookmark -> bookmark.apply { isSync = true }.toBookmarkLocal() }),
            )
        }
        val items: List<Any?> = try {
            when (result) {
                is Result2.Success -> result.data
                is Result2.Failure -> emptyList()
            }
        } catch (e: Exception) {
            Result2.logError(e)
            emptyList()
        }
        // A page of fewer than 30 rows is treated as the last: 30 rows keeps appending, while 12
        // ends it.
        val endOfPaginationReached = items.size < 30

        // An empty or failed first page is reported as ItemsNotFoundException rather than success.
        // A short page ends paging normally.
        return if (items.isEmpty() && page == 0) {
            MediatorResult.Error(ItemsNotFoundException())
        } else {
            MediatorResult.Success(endOfPaginationReached)
        }
    }

    override suspend fun initialize(): InitializeAction {
        val localCount = local.count()

        // With zero stored rows a refresh runs at start; with any stored rows the cached ones show
        // without one.
        return if (localCount == 0)
            InitializeAction.LAUNCH_INITIAL_REFRESH
        else
            InitializeAction.SKIP_INITIAL_REFRESH
    }
}
