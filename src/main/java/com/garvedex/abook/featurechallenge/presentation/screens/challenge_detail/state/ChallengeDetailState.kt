/*
 * Base for the challenge detail screen states. Each subclass fixes the two report info blocks and
 * the send, reject and appeal flags. This class works out the read-report button from the
 * opponent's report status code, checking it again on every read.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state

import android.content.res.Resources
import com.garvedex.abook.domain.entity.challengeInfo.OpponentReportStatusEntity
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo

abstract class ChallengeDetailState(val resources: Resources,
                                    private val opponentReportStatus: OpponentReportStatusEntity?) {

    abstract val reportTopInfo: ReportInfo

    abstract val reportBottomInfo: ReportInfo

    abstract val sendReportButton: Boolean

    abstract val rejectReportButtonVisibility: Boolean

    abstract val appealButton: Boolean

    /**
     * Visible when there is no opponent report, or when its status is neither rejected (10) nor
     * accepted (1). For example, status 5 or 0 shows the button.
     */
    val readReportButtonVisibility: Boolean
        get() = opponentReportStatus == null ||
                (opponentReportStatus.status != REJECTED_STATUS &&
                        opponentReportStatus.status != ACCEPTED_STATUS)

    /**
     * Enabled only for a report with status 5, so a visible button with status 0 or a null report
     * stays disabled.
     */
    val readReportButtonEnabled: Boolean
        get() = opponentReportStatus != null && opponentReportStatus.status == WAITING_STATUS

    companion object {
        const val ACCEPTED_STATUS = 1
        const val REJECTED_STATUS = 10
        const val WAITING_STATUS = 5
        const val INITIAL_STATUS = 0
    }
}
