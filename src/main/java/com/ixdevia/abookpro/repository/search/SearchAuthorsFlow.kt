/*
 * Turns a paged Flow of found people into a paged Flow of authors by converting each item with
 * toAuthor, keeping the paging itself untouched.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import androidx.paging.map
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.search.SearchResult
import com.ixdevia.abookpro.entities.search.toAuthor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The authors found by the search, each found person as an author.
 */
class SearchAuthorsFlow(
    private val upstream: Flow<PagingData<SearchResult.SearchPerson>>
) : Flow<PagingData<Author>> {
    /**
     * The flow is cold: upstream is collected only when this is collected. Each upstream
     * PagingData is wrapped with the item mapping and emitted in the same order.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Author>>) {
        upstream.collect { collector.emit(it.map { person -> person.toAuthor() }) }
    }
}
