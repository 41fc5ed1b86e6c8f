/*
 * Sends the user's report on a challenge, fetches the report an opponent filed, and accepts or
 * declines that report. Accept and decline post the same AcceptDeclineReportRequest to different
 * paths, so the method chosen carries the decision.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.request.report.AcceptDeclineReportRequest
import com.garvedex.abook.source.storage.remote.data.request.report.UserReportRequest
import com.garvedex.abook.source.storage.remote.data.response.OpponentReportResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReportApi {

    /**
     * The body is typed as Any, so no particular reply shape is expected.
     */
    @POST(PATH_SEND_REPORT)
    fun sendReportAsync(@Body request: UserReportRequest): Deferred<Response<Any>>

    /**
     * Both ids go out as query parameters, for example opponent_id=7&challenge_id=3.
     */
    @GET(PATH_GET_OPPONENT_REPORT)
    fun getOpponentReportAsync(
        @Query("opponent_id") opponentId: Long,
        @Query("challenge_id") challengeId: Long
    ): Deferred<Response<OpponentReportResponse>>

    @POST(PATH_ACCEPT_OPPONENT_REPORT)
    fun acceptOpponentReportAsync(@Body body: AcceptDeclineReportRequest): Deferred<Response<Any>>

    @POST(PATH_DECLINE_OPPONENT_REPORT)
    fun declineOpponentReportAsync(@Body body: AcceptDeclineReportRequest): Deferred<Response<Any>>

    companion object {
        private const val PATH_ACCEPT_OPPONENT_REPORT = "challenge/report-accept"
        private const val PATH_DECLINE_OPPONENT_REPORT = "challenge/report-decline"
        private const val PATH_GET_OPPONENT_REPORT = "challenge/opponent-report"
        private const val PATH_SEND_REPORT = "challenge/send-report"
    }
}
