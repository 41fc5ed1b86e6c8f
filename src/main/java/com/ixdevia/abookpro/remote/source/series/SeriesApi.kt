/*
 * Declares the Retrofit GET endpoint that pages through book series, with offset and limit sent as
 * query parameters.
 */
package com.ixdevia.abookpro.remote.source.series

import com.ixdevia.abookpro.remote.entity.response.series.BookSeriesListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SeriesApi {

    @GET("series/list")
    suspend fun fetchSeriesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<BookSeriesListResponse>
}
