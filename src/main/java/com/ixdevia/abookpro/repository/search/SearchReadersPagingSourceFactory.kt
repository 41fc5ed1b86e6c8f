/*
 * Each invocation builds a new ReaderSearchPagingSource from the repository's remote search API
 * and the query read at that moment.
 */
package com.ixdevia.abookpro.repository.search

import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.pagingsource.ReaderSearchPagingSource

internal class SearchReadersPagingSourceFactory(
    private val repository: SearchRepositoryImpl, private val queryProvider: () -> String
) : () -> ReaderSearchPagingSource {

    override fun invoke(): ReaderSearchPagingSource {
        // Throws ClassCastException unless the repository's remoteSource is a
        // SearchRemoteSourceImpl.
        val remoteSource = (repository.remoteSource as SearchRemoteSourceImpl)
        // Read on every call, so each new source uses the latest query.
        val query = queryProvider()
        return ReaderSearchPagingSource(query, remoteSource.searchApi)
    }
}
