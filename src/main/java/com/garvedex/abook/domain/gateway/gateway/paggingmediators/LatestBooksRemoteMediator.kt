/*
 * Fetches the latest books from the remote repository, page by page, and stores them locally for
 * Paging. Refresh starts at offset 0, append continues from the count of stored latest rows, and
 * prepend stops at once. Each successful page is mapped to the full local form and saved together
 * with its offset. A failed call returns an error, and an empty first page returns
 * ItemsNotFoundException. initialize skips the first refresh when latest rows are already stored.
 */
package com.garvedex.abook.domain.gateway.gateway.paggingmediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.garvedex.abook.core.utils.paging.ItemsNotFoundException
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookFull
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository as LocalBooRepository
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult

@OptIn(ExperimentalPagingApi::class)
internal class LatestBooksRemoteMediator(
    private val remote: IBookRepository,
    private val local: LocalBooRepository,
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        val offset = when(loadType){
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            // Append resumes from the stored count. For example, 60 stored rows mean 20 more are
            // requested from offset 60.
            LoadType.APPEND -> local.getAllLatestCount()
        }
        val remoteResult = remote.getLatestBooks(LIMIT, offset)
        if (remoteResult is SuccessResult) {
            val latestBookList = remoteResult.data
                ?.map { it.toBook().toBookFull() }
                ?: emptyList()
            // The offset is passed along with the list, so the store can tell a refresh (offset 0)
            // from an appended page.
            local.saveLatestBooksFull(offset, latestBookList)
        } else {
            return MediatorResult.Error(IllegalStateException("Failed to load latest books"))
        }

        val listFromRemote = remoteResult.getDataIfSuccess() ?: emptyList()
        val endOfPaginationReached = listFromRemote.isEmpty()
        val toReturn =
            if (endOfPaginationReached && offset == 0) MediatorResult.Error(ItemsNotFoundException())
            else MediatorResult.Success(endOfPaginationReached)
        return toReturn
    }

    override suspend fun initialize(): InitializeAction {
        // Stored latest rows make an initial network refresh unnecessary.
        return if (local.getAllLatestCount() == 0){
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    companion object {
        private const val LIMIT = 20
    }
}
