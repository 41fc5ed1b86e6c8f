/*
 * Retrofit calls for the challenge feature: reading the overall state, one challenge's info and
 * the challenge history, creating a new challenge, and accepting, appealing or cancelling one.
 * Accepting sends a request object as the body. Appeal and cancel are POSTs that name the
 * challenge only through an id query parameter.
 */
package com.garvedex.abook.source.storage.remote.api

import com.ixdevia.abookpro.remote.entity.request.challenge.ChallengeAcceptRequest
import com.garvedex.abook.source.storage.remote.data.response.ChallengeListResponse
import com.garvedex.abook.source.storage.remote.data.response.NewChallengeResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_info.ChallengeInfoMainResponse
import com.garvedex.abook.source.storage.remote.data.response.challenge_state.ChallengesStateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChallengeApi {

    companion object {
        private const val PATH_CHALLENGE_STATE = "challenge/states"
        private const val CHALLENGE_INFO = "challenge/info"
        private const val CHALLENGE_HISTORY = "challenge/challenges-list"
        private const val CHALLENGE_CANCEL = "challenge/cancel"
        private const val CHALLENGE_ACCEPT = "challenge/accept"
        private const val CHALLENGE_APPEAL = "challenge/appeal"
        private const val CHALLENGE_RATE_TABLE = "challenge/table"
        private const val PATH_NEW_CHALLENGE = "challenge/new-challenge"
    }

    @GET(PATH_CHALLENGE_STATE)
    fun getChallengeStateAsync(): Deferred<Response<ChallengesStateResponse>>

    /**
     * challengeId is nullable, and a null id leaves the id parameter off, so the request goes to
     * plain challenge/info.
     */
    @GET(CHALLENGE_INFO)
    fun getChallengeInfoAsync(@Query("id") challengeId: Long?): Deferred<Response<ChallengeInfoMainResponse>>

    @GET(CHALLENGE_HISTORY)
    fun getChallengeHistoryAsync(): Deferred<Response<ChallengeListResponse>>

    @POST(CHALLENGE_ACCEPT)
    fun acceptChallengeAsync(@Body request: ChallengeAcceptRequest): Deferred<Response<Any>>

    /**
     * The id goes in the URL, so sendChallengeAppealAsync(8) posts to challenge/appeal?id=8, and
     * no body parameter is declared.
     */
    @POST(CHALLENGE_APPEAL)
    fun sendChallengeAppealAsync(@Query("id") challengeId: Long): Deferred<Response<Any>>

    /**
     * Identified the same way as the appeal, e.g. cancelChallengeAsync(8) posts to
     * challenge/cancel?id=8.
     */
    @POST(CHALLENGE_CANCEL)
    fun cancelChallengeAsync(@Query("id") challengeId: Long): Deferred<Response<Any>>

    @POST(PATH_NEW_CHALLENGE)
    fun addNewChallengeAsync(): Deferred<Response<NewChallengeResponse>>
}
