/*
 * Turns each paging snapshot of person search results into one of readers by passing every item
 * through toReader, then hands the mapped snapshot to the wrapped collector.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.entities.search.toReader
import kotlinx.coroutines.flow.FlowCollector

class SearchReadersMapCollector(private val downstream: FlowCollector<PagingData<Reader>>) :
    FlowCollector<PagingData<SearchResult.SearchPerson>> {
    override suspend fun emit(value: PagingData<SearchResult.SearchPerson>) {
        downstream.emit(value.map { it.toReader() })
    }
}
