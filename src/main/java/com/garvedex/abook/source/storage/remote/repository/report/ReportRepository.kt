/*
 * Implements the report operations by forwarding each argument unchanged to the matching ReportApi
 * call inside the inherited execute wrapper. Every method returns the BaseResult that execute
 * builds, with no mapping of the payload, unlike the reader repository's transformIsSuccess step.
 */
package com.garvedex.abook.source.storage.remote.repository.report

import com.garvedex.abook.source.storage.remote.api.ReportApi
import com.garvedex.abook.source.storage.remote.data.request.report.AcceptDeclineReportRequest
import com.garvedex.abook.source.storage.remote.data.request.report.UserReportRequest
import com.garvedex.abook.source.storage.remote.data.response.OpponentReportResponse
import com.garvedex.core.remote.BaseRepository
import com.garvedex.core.remote.result.BaseResult

class ReportRepository(private val api: ReportApi) : BaseRepository(), IReportRepository {

    override suspend fun sendUserReport(report: UserReportRequest): BaseResult<Any> =
        execute { api.sendReportAsync(report) }

    /**
     * opponentId and challengeId are passed to the API in that order.
     */
    override suspend fun getOpponentReport(opponentId: Long, challengeId: Long): BaseResult<OpponentReportResponse?> =
        execute { api.getOpponentReportAsync(opponentId, challengeId) }

    /**
     * Accept and decline share one request type and differ only in which ReportApi endpoint they
     * call.
     */
    override suspend fun acceptOpponentReportAsync(body: AcceptDeclineReportRequest): BaseResult<Any> =
        execute { api.acceptOpponentReportAsync(body) }

    override suspend fun declineOpponentReportAsync(body: AcceptDeclineReportRequest): BaseResult<Any> =
        execute { api.declineOpponentReportAsync(body) }

}
