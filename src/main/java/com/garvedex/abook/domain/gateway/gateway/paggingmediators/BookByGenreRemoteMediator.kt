/*
 * Fills the local store with one genre's books from the remote repository so the paging library
 * can read them locally. A load picks an offset, fetches up to 20 books, saves them through
 * savePopularBooksFull and reports the end of the data. initialize skips the first refresh when
 * the genre already has stored books.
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
class BookByGenreRemoteMediator(
    private val remote: IBookRepository,
    private val local: com.garvedex.abook.source.storage.local.repository.book.IBookRepository,
    private val genreId: Long
) : RemoteMediator<Int, BookDTO>() {

    companion object {
        private const val LIMIT = 20
    }

    /**
     * Returns Error on any response that is not a SuccessResult, and ItemsNotFoundException when
     * the first page is empty.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, BookDTO>): MediatorResult {
        // The offset for appending is the number of books already stored locally.
        val offset = when (loadType) {
            LoadType.REFRESH -> {
                0
            }
            LoadType.PREPEND -> {
                // Earlier pages are never requested, so prepend ends at once.
                return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }
            LoadType.APPEND -> {
               // For example, with 20 books stored for the genre, the next page starts at 20.
               local.getCountByGenre(genreId).toInt()
            }
        }

        val response = remote.getListByGenre(genreId, LIMIT, offset)
        if (response is SuccessResult) {
            // Unlike the author mediator, no offset is passed here; a null payload becomes an
            // empty list.
            local.savePopularBooksFull(
                items = response.data?.map {
                    it.toBook().toBookFull()
                } ?: emptyList()
            )
        } else {
            return MediatorResult.Error(IllegalStateException("Failed to load books by genre"))
        }

        val dataIsEmpty = response.getDataIfSuccess().orEmpty().isEmpty()
        // Only an empty first page is an error; a later empty page ends paging.
        if (dataIsEmpty && offset == 0) return MediatorResult.Error(ItemsNotFoundException())
        return MediatorResult.Success(
            endOfPaginationReached = dataIsEmpty
        )
    }

    /**
     * A zero local count for the genre starts a refresh; otherwise stored books are shown first.
     */
    override suspend fun initialize(): InitializeAction = if (local.getCountByGenre(genreId).toInt() == 0){
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
}
