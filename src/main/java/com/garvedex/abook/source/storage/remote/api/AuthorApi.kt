/*
 * Retrofit declarations for two author endpoints, a search and a plain list, both paged by limit
 * and offset query parameters and returning a Deferred Response.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.AuthorsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthorApi {

    companion object {
        private const val PATH_SEARCH = "authors/search"
        private const val PATH_LIST = "authors/list"
    }

    /**
     * A null q is left out of the query string by Retrofit, so only limit and offset are sent.
     */
    @GET(PATH_SEARCH)
    fun searchAsync(
        @Query("q") q: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<AuthorsResponse>>

    @GET(PATH_LIST)
    fun getListAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<AuthorsResponse>>

}
