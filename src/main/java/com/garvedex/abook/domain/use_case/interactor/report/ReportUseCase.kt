/*
 * Declares suspend operations for challenge reports. The accept and decline calls take the
 * report's own id, not the opponent or challenge id used to fetch it.
 */
package com.garvedex.abook.domain.use_case.interactor.report

import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.domain.entity.dto.challenge.UserReportDTO

interface ReportUseCase {
    suspend fun sendUserReport(report: UserReportDTO): Boolean
    suspend fun  getOpponentReport(opponentId: Long, challengeId: Long): OpponentReport?
    suspend fun acceptOpponentReportAsync(reportId: Long): Boolean
    suspend fun declineOpponentReportAsync(reportId: Long): Boolean
}
