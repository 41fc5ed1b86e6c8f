/*
 * Pages one author's books from the remote repository into the local store, which the paging
 * library reads from. Each load requests up to 20 books at an offset, saves the mapped results
 * locally and reports whether more remain. initialize decides whether to refresh first.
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

@ExperimentalPagingApi
class BookByAuthorRemoteMediator(
    private val remote: IBookRepository,
    private val local: com.garvedex.abook.source.storage.local.repository.book.IBookRepository,
    private val authorId: Long
) : RemoteMediator<Int, BookDTO>() {

    companion object {
        private const val LIMIT = 20
    }

    /**
     * Fails when the response is not a SuccessResult, or when the first page is empty, so an
     * author with no books raises ItemsNotFoundException.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        // The offset for appending is the number of books already stored locally.
        val offset = when (loadType) {
            LoadType.REFRESH -> {
                0
            }
            // Paging only goes forward, so prepend ends at once without a request.
            LoadType.PREPEND -> {
                return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }
            LoadType.APPEND -> {
                // For example, if the stored count is 40, the request asks for 20 books starting
                // at 40.
                local.getCountByAuthor(authorId).toInt()
            }
        }
        val response = remote.getListByAuthor(authorId, LIMIT, offset)

        if (response is SuccessResult) {
            local.saveLatestBooksFull(
                offset = offset,
                items = response.data?.map {
                    it.toBook().toBookFull()
                } ?: emptyList()
            )
        } else {
            return MediatorResult.Error(IllegalStateException("Failed to load books by author"))
        }

        val dataIsEmpty = response.getDataIfSuccess().orEmpty().isEmpty()
        // An empty page after the first ends pagination instead.
        if (dataIsEmpty && offset == 0) return MediatorResult.Error(ItemsNotFoundException())
        return MediatorResult.Success(
            endOfPaginationReached = dataIsEmpty
        )
    }

    /**
     * Refreshes on start only when nothing is stored for the author, so cached books show without
     * a network call.
     */
    override suspend fun initialize(): InitializeAction =
        if (local.getCountByAuthor(authorId).toInt() == 0) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
}
