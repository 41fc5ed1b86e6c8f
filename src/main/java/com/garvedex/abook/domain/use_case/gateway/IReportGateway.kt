/*
 * Declares report operations for accepting or declining an opponent's report and for sending the
 * user's own report. Each of these returns a Boolean outcome.
 */
package com.garvedex.abook.domain.use_case.gateway

import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.domain.entity.dto.challenge.UserReportDTO

interface IReportGateway {
    suspend fun acceptOpponentReportAsync(reportId: Long): Boolean
    suspend fun declineOpponentReportAsync(reportId: Long): Boolean
    suspend fun sendUserReport(report: UserReportDTO): Boolean
    /**
     * The report is looked up by both opponent and challenge id, and the result is null when none
     * exists.
     */
    suspend fun getOpponentReport(opponentId: Long, challengeId: Long): OpponentReport?
}
