/*
 * Implements SearchRepository by passing each query, with limit and offset unchanged, to the
 * matching SearchApi call inside the execute block inherited from BaseRepository.
 */
package com.garvedex.abook.source.storage.remote.repository.search

import com.garvedex.abook.source.storage.remote.api.SearchApi
import com.garvedex.core.remote.BaseRepository

class SearchRepositoryImpl(private val searchApi: SearchApi) : BaseRepository(), SearchRepository {

    /**
     * No return type is written here; Kotlin infers it from execute, so execute must yield the
     * BaseResult type the interface declares or the override won't compile.
     */
    override suspend fun searchAll(query: String) = execute {
        searchApi.searchAllAsync(query)
    }

    override suspend fun searchBooks(query: String, limit: Int, offset: Int) = execute {
        searchApi.searchBooksAsync(query, limit, offset)
    }

    override suspend fun searchAuthors(query: String, limit: Int, offset: Int) = execute {
        searchApi.searchAuthorsAsync(query, limit, offset)
    }

    override suspend fun searchReaders(query: String, limit: Int, offset: Int) = execute {
        searchApi.searchReadersAsync(query, limit, offset)
    }
}
