/*
 * Presents a flow of book search pages as a flow of Book pages; each collection runs the upstream
 * through a SearchBooksMapCollector that uses this repository for local storage and favorite
 * lookup.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.search.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchBooksMapFlow(
    private val upstream: Flow<PagingData<SearchResult.SearchBook>>,
    private val dataSource: SearchRepositoryImpl
) : Flow<PagingData<Book>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Book>>) {
        upstream.collect(SearchBooksMapCollector(collector, dataSource))
    }
}
