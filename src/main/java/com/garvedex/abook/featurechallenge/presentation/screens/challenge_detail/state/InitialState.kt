/*
 * Describes the state before a report is handled. The bottom block asks the user to wait for a
 * report, the send and reject buttons are on, and appeal is off.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state

import android.content.res.Resources
import com.garvedex.abook.domain.entity.challengeInfo.OpponentReportStatusEntity
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo

class InitialState(
        resources: Resources,
        opponentReportStatus: OpponentReportStatusEntity?
) : ChallengeDetailState(resources, opponentReportStatus) {

    /**
     * The unnamed fourth argument is the same check the other states pass as visibility. It is
     * true only for status 1 or 10 and false when there is no report.
     */
    override val reportTopInfo = ReportInfo(resources.getString(R.string.report_apply), R.drawable.ic_report_done,
            R.color.opponent_report_status_color,
            opponentReportStatus?.status == ChallengeDetailState.ACCEPTED_STATUS ||
                    opponentReportStatus?.status == ChallengeDetailState.REJECTED_STATUS)

    override val reportBottomInfo = ReportInfo(resources.getString(R.string.wait_for_report),
            R.drawable.ic_report, visibility = true)

    override val rejectReportButtonVisibility = true

    override val sendReportButton = true

    override val appealButton = false
}
