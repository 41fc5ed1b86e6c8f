/*
 * Adapts the report repository to the use-case gateway interface. DTOs and IDs are wrapped as
 * request objects before each call, and responses are turned back into entities or plain booleans.
 * Every method makes one repository call and holds no state, so the methods can be called in any
 * order.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.domain.entity.dto.challenge.UserReportDTO
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.remote.toRequest
import com.garvedex.abook.domain.use_case.gateway.IReportGateway
import com.garvedex.abook.source.storage.remote.common.map
import com.garvedex.abook.source.storage.remote.data.request.report.AcceptDeclineReportRequest
import com.garvedex.abook.source.storage.remote.repository.report.IReportRepository
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.mapDataIfSuccess

class ReportGateway(private val reportRemote: IReportRepository) : IReportGateway {
    override suspend fun sendUserReport(report: UserReportDTO): Boolean {
        // The result is true only when mapDataIfSuccess maps the response to true. A null outcome
        // becomes false through the elvis operator.
        return reportRemote.sendUserReport(
            report.toRequest()
        ).mapDataIfSuccess { true } ?: false
    }

    override suspend fun getOpponentReport(opponentId: Long, challengeId: Long): OpponentReport? {
        // The payload is mapped to an entity before it is extracted, so a null payload stays null
        // and is not converted.
        return reportRemote.getOpponentReport(
            opponentId, challengeId
        ).map { it?.toEntity() }.getDataIfSuccess()
    }

    override suspend fun acceptOpponentReportAsync(reportId: Long): Boolean {
        // Success depends on whether data is present: if getDataIfSuccess returns null, the method
        // reports false.
        return reportRemote.acceptOpponentReportAsync(AcceptDeclineReportRequest(reportId))
            .getDataIfSuccess() != null
    }

    override suspend fun declineOpponentReportAsync(reportId: Long): Boolean {
        // The method returns true whenever the call finishes without an IllegalStateException,
        // whatever data comes back. Only that exception gives false; any other exception
        // propagates to the caller.
        return try {
            reportRemote.declineOpponentReportAsync(AcceptDeclineReportRequest(reportId))
                .getDataIfSuccess()
            true
        } catch (e: IllegalStateException) {
            false
        }
    }
}
