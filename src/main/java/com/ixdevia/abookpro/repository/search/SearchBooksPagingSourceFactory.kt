/*
 * Each invocation creates a new BookSearchPagingSource from the repository's remote search API and
 * the query current at that call.
 */
package com.ixdevia.abookpro.repository.search

import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.pagingsource.BookSearchPagingSource

internal class SearchBooksPagingSourceFactory(
    private val repository: SearchRepositoryImpl, private val queryProvider: () -> String
) : () -> BookSearchPagingSource {

    override fun invoke(): BookSearchPagingSource {
        // Throws ClassCastException unless the repository's remoteSource is a
        // SearchRemoteSourceImpl.
        val remoteSource = (repository.remoteSource as SearchRemoteSourceImpl)
        val query = queryProvider()
        return BookSearchPagingSource(query, remoteSource.searchApi)
    }
}
