/*
 * Fetches one reader's books from the remote repository, page by page, and stores them locally so
 * Paging can read them from there. Refresh starts at offset 0, append continues from the number of
 * rows already stored for the reader, and prepend stops at once. Each successful page is mapped to
 * the full local form and saved before a result is returned. A failed call returns an error, and
 * an empty first page returns ItemsNotFoundException. initialize skips the first refresh when the
 * reader already has local rows.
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
internal class BookByReaderRemoteMediator(
    private val remote: IBookRepository,
    private val local: LocalBooRepository,
    private val readerId: Long,
) : RemoteMediator<Int, BookDTO>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        // The offset comes from local storage, not from state. For example, with 40 stored rows
        // for this reader, append requests 20 books from offset 40.
        val offset = when(loadType){
            LoadType.REFRESH -> 0
            // There is never anything before the first page, so prepend reports the end at once.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> local.getCountByReader(readerId)
        }
        val remoteResult = remote.getListByReader(readerId, LIMIT, offset)
        if (remoteResult is SuccessResult) {
            val bookBasicList = remoteResult.data
                ?.map { it.toBook().toBookFull() }
                ?: emptyList()
            // The page is saved before any result is returned, so the local source sees the new
            // rows when Paging reloads.
            local.savePopularBooksFull(bookBasicList)
        } else {
            return MediatorResult.Error(IllegalStateException("Failed to load books by reader"))
        }

        val listFromRemote = remoteResult.getDataIfSuccess() ?: emptyList()
        val endOfPaginationReached = listFromRemote.isEmpty()
        // An empty page normally ends pagination. At offset 0 it means the reader has no books at
        // all, so it is reported as an error instead.
        val toReturn =
            if (endOfPaginationReached && offset == 0) MediatorResult.Error(ItemsNotFoundException())
            else MediatorResult.Success(endOfPaginationReached)
        return toReturn
    }

    override suspend fun initialize(): InitializeAction {
        // With no stored rows, an initial refresh fetches the first page; otherwise the cached
        // rows are shown without a network call.
        return if (local.getCountByReader(readerId) == 0){
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    companion object {
        /**
         * This is the page size sent with each remote request.
         */
        private const val LIMIT = 20
    }
}
