/*
 * Declares a suspending Retrofit GET call for one page of readers, paged by the limit and offset
 * query parameters.
 */
package com.ixdevia.abookpro.remote.source.readers

import com.ixdevia.abookpro.remote.entity.response.readers.ReadersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ReaderApi {
    @GET("readers/list")
    suspend fun getReaders(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<ReadersResponse>
}
