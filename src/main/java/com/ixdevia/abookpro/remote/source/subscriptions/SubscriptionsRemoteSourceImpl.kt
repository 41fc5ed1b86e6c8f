/*
 * Wraps the three trial endpoints of SubscriptionsApi and returns each reply as a TrialSubscribe
 * result. Every method takes the same path. callAndMap runs the request. A Success has its data
 * passed to g.C inside a try, so any exception there becomes a failure result. A Failure is
 * rebuilt with its status and error kept.
 */
package com.ixdevia.abookpro.remote.source.subscriptions

import androidx.compose.foundation.text.g
import com.ixdevia.abookpro.entities.TrialSubscribe
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.fromException
import com.garvedex.abook.transfer.extension.success
import result.Result2 as ApiResult

class SubscriptionsRemoteSourceImpl(
    private val subscriptionsApi: SubscriptionsApi,
) : SubscriptionsRemoteSource {

    /**
     * Cancels the trial through the DELETE endpoint and returns what the server sends back.
     */
    override suspend fun disableTrial(): ApiResult<TrialSubscribe> {
        val result = callAndMap { subscriptionsApi.cancelTrial() }
        return when (result) {
            is ApiResult.Success -> try {
                // Maps the trial response to the domain model
                ApiResult.success(g.C(result.data))
            } catch (e: Exception) {
                ApiResult.fromException(e)
            }
            is ApiResult.Failure -> ApiResult.Failure(result.status, result.error)
        }
    }

    /**
     * Reads the trial state with a GET that takes no parameters.
     */
    override suspend fun isTrial(): ApiResult<TrialSubscribe> {
        val result = callAndMap { subscriptionsApi.fetchTrialStatus() }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(g.C(result.data))
            } catch (e: Exception) {
                ApiResult.fromException(e)
            }
            is ApiResult.Failure -> ApiResult.Failure(result.status, result.error)
        }
    }

    override suspend fun startTrial(trialPeriodDays: Int): ApiResult<TrialSubscribe> {
        // For example, 7 becomes the body entry trialPeriodDays to 7, which is the only value
        // startTrial sends.
        val params = mapOf("trialPeriodDays" to trialPeriodDays)
        val result = callAndMap { subscriptionsApi.startTrial(params) }
        return when (result) {
            is ApiResult.Success -> try {
                ApiResult.success(g.C(result.data))
            } catch (e: Exception) {
                ApiResult.fromException(e)
            }
            is ApiResult.Failure -> ApiResult.Failure(result.status, result.error)
        }
    }
}
