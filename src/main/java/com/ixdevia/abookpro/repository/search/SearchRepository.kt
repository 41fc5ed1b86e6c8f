/*
 * Searches everything for a fixed query, emitting a Result2 of SearchAll. It can also page
 * readers, authors or books for a query supplied by a factory, so the current query can be read at
 * load time.
 */
package com.ixdevia.abookpro.repository.search

import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.search.SearchAll
import kotlinx.coroutines.flow.Flow
import result.Result2

interface SearchRepository {
    fun observeSearchQuery(query: String): Flow<Result2<SearchAll>>

    fun searchReaders(queryFactory: () -> String): Flow<PagingData<Reader>>

    fun searchAuthors(queryFactory: () -> String): Flow<PagingData<Author>>

    fun searchBooks(queryFactory: () -> String): Flow<PagingData<Book>>
}
