/*
 * Presents a flow of person search pages as a flow of author pages: collecting it collects the
 * upstream through a SearchAuthorsMapCollector, so items are mapped only while collected.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.search.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchAuthorsMapFlow(private val upstream: Flow<PagingData<SearchResult.SearchPerson>>) :
    Flow<PagingData<Author>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Author>>) {
        upstream.collect(SearchAuthorsMapCollector(collector))
    }
}
