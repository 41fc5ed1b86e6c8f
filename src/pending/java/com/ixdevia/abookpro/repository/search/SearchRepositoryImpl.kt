package com.ixdevia.abookpro.repository.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixdevia.abookpro.local.datasource.book.BookLocalSource
import com.ixdevia.abookpro.remote.source.search.SearchRemoteSource

class SearchRepositoryImpl(
    private val remote: SearchRemoteSource,
    private val bookLocalSource: BookLocalSource,
) : SearchRepository {

    override fun searchBooks(queryFactory: () -> String) = SearchBooksFlow(
        Pager(pagingConfig) {
            // Pager calls this factory for every new source, so each source gets the lambda, not a
            // string, and can read the current query after invalidation.
            BookSearchPagingSource(this, queryFactory)
        }.flow,
        this
    )

    override fun searchReaders(queryFactory: () -> String) = SearchReadersFlow(
        Pager(pagingConfig) {
            ReaderSearchPagingSource(this, queryFactory)
        }.flow
    )

    override fun searchAuthors(queryFactory: () -> String) = SearchAuthorsFlow(
        Pager(pagingConfig) {
            AuthorSearchPagingSource(this, queryFactory)
        }.flow
    )

    override fun observeSearchQuery(query: String) = remote.searchAll(query)

    private companion object {
        // One config shared by all three searches.
        val pagingConfig = PagingConfig(pageSize = 30)
    }
}
