/*
 * Declares the Retrofit endpoints for genres as suspend calls that return the raw Response, so
 * callers check success themselves.
 */
package com.ixdevia.abookpro.remote.source.genre

import com.ixdevia.abookpro.remote.entity.request.genres.GenresRequest
import com.ixdevia.abookpro.remote.entity.response.genres.GenresResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GenreApi {
    @GET("genres/list")
    suspend fun getGenres(): Response<GenresResponse>

    /**
     * Returns no body; only the HTTP status shows the outcome.
     */
    @POST("challenge/set-genres")
    suspend fun setGenres(@Body genresRequest: GenresRequest): Response<Unit>
}
