/*
 * Keeps a local cache of popular books filled from the remote repository, 20 at a time, as a
 * Paging 3 RemoteMediator over BookDTO rows. Each load picks an offset, fetches one page remotely,
 * stores it locally by that position, and reports whether the end was reached. Initialization uses
 * the same local count to decide whether a network refresh is needed at all.
 */
package com.garvedex.abook.domain.gateway.gateway.paggingmediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookFull
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult

@OptIn(ExperimentalPagingApi::class)
class PopularsBookRemoteMediator(
    private val remote: IBookRepository,
    private val local: com.garvedex.abook.source.storage.local.repository.book.IBookRepository
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookDTO>
    ): MediatorResult {
        // Despite its name, page is an offset: REFRESH starts at 0, and APPEND continues from the
        // number of popular rows already stored locally (for example, 40 stored means a request
        // for offset 40, limit 20).
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            // Nothing comes before the first item, so prepending always reports the end as
            // reached.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> local.getAllPopularCount()
        }
        remote.getPopular(limit = LIMIT, offset = page).apply {
            if (this is SuccessResult) {
                this.data.orEmpty().map { it.toBook().toBookFull() }
                    .apply { local.savePopularBooksByPosition(page, this) }
            } else {
                // Any non-success result returns here, before anything is written locally.
                return MediatorResult.Error(IllegalStateException("Failed to load popular books"))
            }
            getDataIfSuccess().orEmpty().apply {
                return when {
                    // An empty first page is reported as ItemsNotFoundException; an empty later
                    // page is a success that ends pagination.
                    isEmpty() && page == 0 -> MediatorResult.Error(ItemsNotFoundException())
                    else -> MediatorResult.Success(this.isEmpty())
                }
            }
        }
    }

    /**
     * A refresh runs only when no popular books are cached; otherwise the stored rows are shown
     * without a network call first.
     */
    override suspend fun initialize(): InitializeAction = when {
        local.getAllPopularCount() == 0 -> InitializeAction.LAUNCH_INITIAL_REFRESH
        else -> InitializeAction.SKIP_INITIAL_REFRESH
    }

    companion object {
        private const val LIMIT = 20
    }

}
