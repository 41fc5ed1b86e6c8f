/*
 * Turns a paged Flow of found people into a paged Flow of readers by converting each item with
 * toReader, keeping the paging itself untouched.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.entities.search.toReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The readers found by the search, each found person as a reader.
 */
class SearchReadersFlow(
    private val upstream: Flow<PagingData<SearchResult.SearchPerson>>
) : Flow<PagingData<Reader>> {
    /**
     * The flow is cold: upstream is collected only when this is collected. Each upstream
     * PagingData is wrapped with the item mapping and emitted in the same order.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Reader>>) {
        upstream.collect { collector.emit(it.map { person -> person.toReader() }) }
    }
}
