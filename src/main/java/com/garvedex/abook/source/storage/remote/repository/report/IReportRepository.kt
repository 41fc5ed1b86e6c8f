/*
 * Declares suspending report operations: sending a user report, fetching an opponent's report, and
 * accepting or declining that report.
 */
package com.garvedex.abook.source.storage.remote.repository.report

import com.garvedex.abook.source.storage.remote.data.request.report.AcceptDeclineReportRequest
import com.garvedex.abook.source.storage.remote.data.request.report.UserReportRequest
import com.garvedex.abook.source.storage.remote.data.response.OpponentReportResponse
import com.garvedex.core.remote.result.BaseResult

interface IReportRepository {
    suspend fun sendUserReport(report: UserReportRequest): BaseResult<Any>
    /**
     * Both ids are needed to select the report, and the response may be null.
     */
    suspend fun getOpponentReport(opponentId: Long, challengeId: Long): BaseResult<OpponentReportResponse?>
    /**
     * Accept and decline take the same AcceptDeclineReportRequest body, so which method is called
     * decides the outcome.
     */
    suspend fun acceptOpponentReportAsync(body: AcceptDeclineReportRequest): BaseResult<Any>
    suspend fun declineOpponentReportAsync(body: AcceptDeclineReportRequest): BaseResult<Any>
}
