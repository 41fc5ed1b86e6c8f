package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingData
import androidx.paging.map

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.source.storage.local.data.book.BookDTO

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each emitted [PagingData] of [BookDTO] via [FavoriteBookMapper] before
 * forwarding it to the wrapped [collector].
 */
class FavoritesPagingDataCollector(
    private val collector: FlowCollector<PagingData<Book>>
) : FlowCollector<PagingData<BookDTO>> {
    /**
     * Each upstream emission is forwarded once, in order, with every item passed through
     * FavoriteBookMapper.
     */
    override suspend fun emit(value: PagingData<BookDTO>) {
        collector.emit(value.map(FavoriteBookMapper))
    }
}
