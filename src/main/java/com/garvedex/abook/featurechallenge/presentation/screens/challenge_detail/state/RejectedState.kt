/*
 * Describes a rejected report. The bottom block shows the rejection, the appeal and reject buttons
 * are on, and sending is off.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state

import android.content.res.Resources
import com.garvedex.abook.domain.entity.challengeInfo.OpponentReportStatusEntity
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo

class RejectedState(
        resources: Resources,
        opponentReportStatus: OpponentReportStatusEntity?
) : ChallengeDetailState(resources, opponentReportStatus) {

    /**
     * For status 5 or 0 this is false, so only the rejection block below is visible. For status 1
     * or 10 both blocks show.
     */
    override val reportTopInfo = ReportInfo(resources.getString(R.string.report_apply), R.drawable.ic_report_done,
            R.color.opponent_report_status_color, visibility =
    opponentReportStatus?.status == ChallengeDetailState.ACCEPTED_STATUS ||
            opponentReportStatus?.status == ChallengeDetailState.REJECTED_STATUS)

    override val reportBottomInfo = ReportInfo(resources.getString(R.string.report_rejected),
            R.drawable.ic_report_rejected, visibility = true)

    override val rejectReportButtonVisibility = true

    override val sendReportButton = false

    /**
     * This is the only subclass here that turns on the appeal button.
     */
    override val appealButton = true
}
