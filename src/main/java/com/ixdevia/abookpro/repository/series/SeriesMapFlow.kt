/*
 * Turns a flow of DTO pages into a flow of BookSeries pages without extra operators.
 */
package com.ixdevia.abookpro.repository.series

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует страницы [BookSeriesDTO] в страницы [BookSeries].
 */
internal class SeriesMapFlow(
    private val upstream: Flow<PagingData<BookSeriesDTO>>
) : Flow<PagingData<BookSeries>> {

    /**
     * Each call collects upstream once, through a new SeriesMapCollector, so every page emitted is
     * mapped.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<BookSeries>>) =
        upstream.collect(SeriesMapCollector(collector))
}
