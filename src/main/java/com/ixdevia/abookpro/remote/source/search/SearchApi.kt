/*
 * Declares the Retrofit endpoints for text search: one combined search across readers, authors and
 * book titles, and one paged search per category. Each call suspends and returns the raw Response,
 * so callers must read the body and status themselves. The search text is sent as the q parameter.
 */
package com.ixdevia.abookpro.remote.source.search

import com.ixdevia.abookpro.remote.entity.response.search.SearchAllResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchBookResponse
import com.ixdevia.abookpro.remote.entity.response.search.SearchPersonResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @Brief: Api for search;
 * @Details: perform search readers, authors and books from query;
 */
internal interface SearchApi {

    /**
     * Sends only the query, with no limit or offset, and returns all three categories in one body.
     */
    @GET("full-searches")
    suspend fun searchAll(
        @Query("q") query: String
    ): Response<SearchAllResponse>

    /**
     * The paging sources send limit 30 and an offset that grows in steps of 30.
     */
    @GET("full-searches/readers")
    suspend fun searchReaders(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<SearchPersonResponse>>

    @GET("full-searches/authors")
    suspend fun searchAuthors(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<SearchPersonResponse>>

    @GET("full-searches/title-books")
    suspend fun searchTitleBooks(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<SearchBookResponse>>
}
