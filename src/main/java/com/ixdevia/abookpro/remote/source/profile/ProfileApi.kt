/*
 * Declares the Retrofit endpoints for profile data. Two GET calls read the profile and a
 * statistics list. Two POST calls send genre choices and a book order, each as a @Body request,
 * and one DELETE call removes the account. Every call suspends and returns the raw Response, so
 * the caller handles status codes.
 */
package com.ixdevia.abookpro.remote.source.profile

import com.ixdevia.abookpro.remote.entity.request.genres.GenresRequest
import com.ixdevia.abookpro.remote.entity.request.profile.BookInOrderRequest
import com.ixdevia.abookpro.remote.entity.response.challenge.ProfileMainInfoResponse
import com.ixdevia.abookpro.remote.entity.response.challenge.ProfileStatisticsInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @GET("challenge/profile")
    suspend fun getProfileMainInfo(): Response<ProfileMainInfoResponse>

    @POST("challenge/set-genres")
    suspend fun saveSelectedGenres(
        @Body genresRequest: GenresRequest
    ): Response<Unit>

    @DELETE("user/remove")
    suspend fun deleteAccount(): Response<Unit>

    @POST("ordered-books")
    suspend fun sendBookOrder(@Body request: BookInOrderRequest): Response<Unit>

    @GET("challenge/table")
    suspend fun getProfileStatisticsInfo(): Response<List<ProfileStatisticsInfoResponse>>

}
