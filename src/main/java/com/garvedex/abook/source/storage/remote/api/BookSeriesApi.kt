package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.BookSeriesListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Book series on the server: the series/list endpoint the program's SeriesApi also calls. */
interface BookSeriesApi {

    @GET("series/list")
    fun getBookSeriesAsync(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<BookSeriesListResponse>>

    /** The same list with the name filter passed as q. */
    @GET("series/list")
    fun getBookSeriesByQueryAsync(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<BookSeriesListResponse>>
}
