package com.garvedex.abook.domain.gateway.gateway

import androidx.paging.PagingSource

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.BookSeriesDataSource

/**
 * [PagingSource] factory that creates a new [BookSeriesDataSource] for the books of one series.
 */
internal class BooksBySeriesSourceFactory(
    private val seriesId: Int,
    private val gateway: BookGateway,
) : () -> PagingSource<Int, Book> {

    /**
     * Paging cannot reuse an invalidated source, so each call builds a new data source with fresh
     * loaders.
     */
    override fun invoke(): PagingSource<Int, Book> = BookSeriesDataSource(
        seriesId,
        gateway::booksBySeriesPage,
        gateway::saveBooksBySeries,
    )
}
