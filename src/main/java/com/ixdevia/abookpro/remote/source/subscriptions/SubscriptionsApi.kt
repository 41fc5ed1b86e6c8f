/*
 * Declares the Retrofit endpoints for the trial subscription: cancelling it, reading its state and
 * starting it, each returning a TrialResponse.
 */
package com.ixdevia.abookpro.remote.source.subscriptions

import com.ixdevia.abookpro.remote.entity.response.subscriptions.TrialResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionsApi {

    @DELETE("check-trial/canceled-trial")
    suspend fun cancelTrial(): Response<TrialResponse>

    @GET("check-trial/is-trial")
    suspend fun fetchTrialStatus(): Response<TrialResponse>

    /**
     * The body is the map built by startTrial, which holds a single trialPeriodDays entry.
     */
    @POST("check-trial/start-trial")
    suspend fun startTrial(
        @Body hashMap: Map<String, Int>,
    ): Response<TrialResponse>
}
