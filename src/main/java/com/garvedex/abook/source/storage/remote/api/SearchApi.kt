/*
 * Retrofit declarations for the full-search endpoints: one unpaged call searches everything, and
 * three paged calls search only book titles, authors or readers. Each returns a Deferred that the
 * caller awaits for the raw response.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.search.SearchAllResponse
import com.garvedex.abook.source.storage.remote.data.response.search.SearchBookResponse
import com.garvedex.abook.source.storage.remote.data.response.search.SearchPersonResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Search on the server: the full-searches endpoints the program's search also calls. */
interface SearchApi {

    @GET("full-searches")
    fun searchAllAsync(@Query("q") query: String): Deferred<Response<SearchAllResponse>>

    /**
     * In the paged calls, limit comes before offset, the reverse of the series list calls, so
     * positional arguments must follow this order.
     */
    @GET("full-searches/title-books")
    fun searchBooksAsync(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<List<SearchBookResponse>>>

    @GET("full-searches/authors")
    fun searchAuthorsAsync(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<List<SearchPersonResponse>>>

    @GET("full-searches/readers")
    fun searchReadersAsync(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<List<SearchPersonResponse>>>
}
