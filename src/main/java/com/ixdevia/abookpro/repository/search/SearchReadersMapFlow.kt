/*
 * Presents a flow of person search pages as a flow of reader pages; collecting it collects the
 * upstream through a SearchReadersMapCollector, so mapping happens only while collected.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.search.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchReadersMapFlow(private val upstream: Flow<PagingData<SearchResult.SearchPerson>>) :
    Flow<PagingData<Reader>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Reader>>) {
        upstream.collect(SearchReadersMapCollector(collector))
    }
}
