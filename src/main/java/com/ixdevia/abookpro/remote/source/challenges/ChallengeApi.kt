/*
 * Declares the Retrofit endpoints for challenges: three GET reads for state, info and the list,
 * and four POSTs that create, cancel, appeal or accept a challenge. Each is a suspend function
 * returning the raw Retrofit Response, so callers check the status and body themselves.
 */
package com.ixdevia.abookpro.remote.source.challenges

import com.ixdevia.abookpro.remote.entity.request.challenge.ChallengeAcceptRequest
import com.ixdevia.abookpro.remote.entity.response.challenge.ChallengeListResponse
import com.ixdevia.abookpro.remote.entity.response.challenge.NewChallengeResponse
import com.ixdevia.abookpro.remote.entity.response.challenge_info.ChallengeInfoMainResponse
import com.ixdevia.abookpro.remote.entity.response.challenge_info.ChallengesStateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChallengeApi {
    @GET("challenge/states")
    suspend fun getChallengesState(): Response<ChallengesStateResponse>

    @GET("challenge/info")
    suspend fun getChallengeInfo(): Response<ChallengeInfoMainResponse>

    @GET("challenge/challenges-list")
    suspend fun getChallengesList(): Response<ChallengeListResponse>

    /**
     * Creating a challenge sends no parameters; the new challenge's data comes back in
     * NewChallengeResponse.
     */
    @POST("challenge/new-challenge")
    suspend fun createChallenge(): Response<NewChallengeResponse>

    /**
     * Cancel and appeal pass only the challenge id, as a query parameter, and their responses are
     * typed Any.
     */
    @POST("challenge/cancel")
    suspend fun cancelChallenge(
        @Query("id") challengeId: Long,
    ): Response<Any>

    @POST("challenge/appeal")
    suspend fun appealChallenge(
        @Query("id") challengeId: Long,
    ): Response<Any>

    /**
     * Unlike cancel and appeal, accept sends its data as a request body built from
     * ChallengeAcceptRequest.
     */
    @POST("challenge/accept")
    suspend fun acceptChallenge(
        @Body acceptChallengeRequest: ChallengeAcceptRequest,
    ): Response<Any>
}
