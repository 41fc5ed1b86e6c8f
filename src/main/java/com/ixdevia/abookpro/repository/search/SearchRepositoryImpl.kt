/*
 * Builds the app's search streams. Books, readers and authors each get their own Pager on the
 * shared 30-item config. Each Pager's paging sources come from a factory holding this repository
 * and the caller's query function, and its flow is wrapped in a type for that kind of result. The
 * combined query is passed straight to the remote source.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixdevia.abookpro.local.datasource.book.BookDao2 as BookLocalSource
import com.ixdevia.abookpro.remote.source.search.SearchRemoteSource

class SearchRepositoryImpl(
    internal val remoteSource: SearchRemoteSource,
    internal val bookLocalSource: BookLocalSource,
) : SearchRepository {

    /**
     * queryFactory is passed on as a function, not called here. The books wrapper also gets this
     * repository, which the reader and author wrappers do not.
     */
    override fun searchBooks(queryFactory: () -> String) = SearchBooksMapFlow(
        Pager(pagingConfig, pagingSourceFactory = SearchBooksPagingSourceFactory(this, queryFactory)).flow,
        this
    )

    override fun searchReaders(queryFactory: () -> String) = SearchReadersFlow(
        Pager(pagingConfig, pagingSourceFactory = SearchReadersPagingSourceFactory(this, queryFactory)).flow
    )

    override fun searchAuthors(queryFactory: () -> String) = SearchAuthorsFlow(
        Pager(pagingConfig, pagingSourceFactory = SearchAuthorsPagingSourceFactory(this, queryFactory)).flow
    )

    /**
     * No Pager and no local store are used here; the remote source's result is returned as is.
     */
    override fun observeSearchQuery(query: String) = remoteSource.searchAll(query)

    private companion object {
        // One config is shared by every instance and all three searches, so changing pageSize
        // changes them together.
        val pagingConfig = PagingConfig(pageSize = 30)
    }
}
