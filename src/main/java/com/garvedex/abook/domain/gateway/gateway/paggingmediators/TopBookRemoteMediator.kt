/*
 * Fills local storage with top books for Paging 3, 20 at a time, using the count of stored top
 * entries as the next offset. Each remote page is converted to full book records and passed to
 * local storage with its offset before the load result is reported.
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
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository as ILocalBookRepository

@OptIn(ExperimentalPagingApi::class)
class TopBookRemoteMediator(
    private val remote: IBookRepository,
    private val local: ILocalBookRepository
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun initialize(): InitializeAction {
        // A refresh runs at start only when no top entries are stored.
        return if (local.getAllTopCount() == 0) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BookDTO>
    ): MediatorResult {

        val offset = when (loadType) {
            LoadType.REFRESH -> 0
            // Prepend is never loaded; end of pagination is reported at once.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> local.getAllTopCount()
        }

        val result = remote.getTop(LIMIT, offset)

        if (result is SuccessResult) {
            // The page is saved together with the offset it was requested at; null data is saved
            // as an empty list.
            local.saveTopBooksFull(offset, result.data?.map { it.toBook().toBookFull() }.orEmpty())
        }

        val emptyResult = result.getDataIfSuccess().isNullOrEmpty()
        // Nothing at all on the first page means there are no items to show
        if (emptyResult && offset == 0) {
            return MediatorResult.Error(ItemsNotFoundException())
        }
        if (result !is SuccessResult) {
            // A failure is reported only after the empty-first-page check, which takes priority.
            return MediatorResult.Error(IllegalStateException("Top books request failed"))
        }
        return MediatorResult.Success(endOfPaginationReached = emptyResult)
    }

    companion object {
        private const val LIMIT = 20
    }
}
