/*
 * Declares suspending search calls, one across all result kinds and three paged by limit and
 * offset, each returning its response wrapped in a BaseResult.
 */
package com.garvedex.abook.source.storage.remote.repository.search

import com.garvedex.abook.source.storage.remote.data.response.search.SearchAllResponse
import com.garvedex.abook.source.storage.remote.data.response.search.SearchBookResponse
import com.garvedex.abook.source.storage.remote.data.response.search.SearchPersonResponse
import com.garvedex.core.remote.result.BaseResult

interface SearchRepository {

    suspend fun searchAll(query: String): BaseResult<SearchAllResponse>

    suspend fun searchBooks(query: String, limit: Int, offset: Int): BaseResult<List<SearchBookResponse>>

    /**
     * Authors and readers both come back as SearchPersonResponse, so callers can tell them apart
     * only by which method they called.
     */
    suspend fun searchAuthors(query: String, limit: Int, offset: Int): BaseResult<List<SearchPersonResponse>>

    suspend fun searchReaders(query: String, limit: Int, offset: Int): BaseResult<List<SearchPersonResponse>>

}
