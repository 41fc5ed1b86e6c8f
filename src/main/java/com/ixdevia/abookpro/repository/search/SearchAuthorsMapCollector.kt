/*
 * Turns each paging snapshot of person search results into one of authors by passing every item
 * through toAuthor, then hands the mapped snapshot to the wrapped collector.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.entities.search.toAuthor
import kotlinx.coroutines.flow.FlowCollector

class SearchAuthorsMapCollector(private val downstream: FlowCollector<PagingData<Author>>) :
    FlowCollector<PagingData<SearchResult.SearchPerson>> {
    override suspend fun emit(value: PagingData<SearchResult.SearchPerson>) {
        downstream.emit(value.map { it.toAuthor() })
    }
}
