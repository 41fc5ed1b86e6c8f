/*
 * Declares a Retrofit suspend endpoint that requests the author list, with limit and offset sent
 * as query parameters.
 */
package com.ixdevia.abookpro.remote.source.author

import com.ixdevia.abookpro.remote.entity.response.autors.AuthorsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthorApi {

    @GET("authors/list")
    suspend fun fetchAuthors(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<AuthorsResponse>
}
