/*
 * Wraps a source flow so that each collection routes every PagingData through
 * BooksBySeriesCollector, and downstream sees books with favorite flags set.
 */
package com.ixdevia.abookpro.domain.usecases.series

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooksBySeriesFlow(
    private val source: Flow<PagingData<Book>>,
    private val dependencies: SeriesUseCaseDependencies,
) : Flow<PagingData<Book>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        source.collect(BooksBySeriesCollector(collector, dependencies))
    }
}
