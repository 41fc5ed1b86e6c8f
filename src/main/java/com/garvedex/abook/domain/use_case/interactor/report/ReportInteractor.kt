/*
 * Implements ReportUseCase as a pass-through to the injected IReportGateway. It covers sending a
 * user report, fetching an opponent's report for a challenge, and accepting or declining a report
 * by its id.
 */
package com.garvedex.abook.domain.use_case.interactor.report

import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.domain.entity.dto.challenge.UserReportDTO
import com.garvedex.abook.domain.use_case.gateway.IReportGateway

class ReportInteractor constructor(
    private val gateway: IReportGateway
) : ReportUseCase {

    override suspend fun sendUserReport(report: UserReportDTO): Boolean = gateway.sendUserReport(report)

    /**
     * Null means the gateway returned no report for this opponent and challenge pair.
     */
    override suspend fun getOpponentReport(opponentId: Long, challengeId: Long): OpponentReport? =
        gateway.getOpponentReport(opponentId, challengeId)

    override suspend fun acceptOpponentReportAsync(reportId: Long): Boolean = gateway.acceptOpponentReportAsync(reportId)

    override suspend fun declineOpponentReportAsync(reportId: Long): Boolean = gateway.declineOpponentReportAsync(reportId)

}
