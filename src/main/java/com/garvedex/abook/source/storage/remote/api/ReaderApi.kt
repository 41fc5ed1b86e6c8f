/*
 * Pages through readers with limit and offset query parameters, either as a plain list or filtered
 * by the search text q. Both endpoints return ReadersResponse, so list and search results parse
 * the same way.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.ReadersResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ReaderApi {

    @GET(PATH_LIST)
    fun getListAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<ReadersResponse>>

    /**
     * For example, limit 20 with offset 40 asks for the third page of 20.
     */
    @GET(PATH_SEARCH)
    fun searchAsync(
        @Query("q") q: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<ReadersResponse>>

    companion object {
        private const val PATH_LIST = "readers/list"
        private const val PATH_SEARCH = "readers/search"
    }
}
