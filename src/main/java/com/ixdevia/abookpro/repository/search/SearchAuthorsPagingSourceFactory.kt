/*
 * Each invocation builds a new AuthorSearchPagingSource from the repository's remote search API
 * and the query read at that moment.
 */
package com.ixdevia.abookpro.repository.search

import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.pagingsource.AuthorSearchPagingSource

internal class SearchAuthorsPagingSourceFactory(
    private val repository: SearchRepositoryImpl, private val queryProvider: () -> String
) : () -> AuthorSearchPagingSource {

    override fun invoke(): AuthorSearchPagingSource {
        // Throws ClassCastException unless the repository's remoteSource is a
        // SearchRemoteSourceImpl.
        val remoteSource = (repository.remoteSource as SearchRemoteSourceImpl)
        // Read on every call, so each new source uses the latest query.
        val query = queryProvider()
        return AuthorSearchPagingSource(query, remoteSource.searchApi)
    }
}
