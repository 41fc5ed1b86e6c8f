/*
 * Maps each page of stored series rows to domain BookSeries and forwards it to the collector it
 * wraps. SeriesMapFlow creates one of these for every collection.
 */
package com.ixdevia.abookpro.repository.series

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesDTO
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesMapCollector(
    private val downstream: FlowCollector<PagingData<BookSeries>>,
) : FlowCollector<PagingData<BookSeriesDTO>> {
    override suspend fun emit(value: PagingData<BookSeriesDTO>) {
        // map converts each DTO in the page. Id, name and image come from the embedded
        // bookSeriesLocal, and each linked author becomes an Author of authorId and name, in list
        // order.
        downstream.emit(value.map { dto ->
            BookSeries(
                id = dto.bookSeriesLocal.id,
                name = dto.bookSeriesLocal.name,
                image = dto.bookSeriesLocal.image,
                authors = dto.authorLocals.map { BookSeries.Author(it.authorId, it.name) },
            )
        })
    }
}
