package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.source.storage.local.data.book.BookDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of [PagingData] of [BookDTO] to a flow of [PagingData] of [Book].
 *
 * Used for favorites books list.
 */
class FavoritesPagingDataMap(
    private val flow: Flow<PagingData<BookDTO>>
) : Flow<PagingData<Book>> {
    /**
     * Collects the upstream again for every collect call, so each collector gets its own mapped
     * stream.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        flow.collect(FavoritesPagingDataCollector(collector))
    }
}
