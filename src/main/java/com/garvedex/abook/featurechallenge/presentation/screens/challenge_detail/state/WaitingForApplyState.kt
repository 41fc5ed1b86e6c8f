/*
 * Describes waiting for the report to be applied. The bottom block shows a waiting cup, the reject
 * button is visible, and the send and appeal buttons are off.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state

import android.content.res.Resources
import com.garvedex.abook.domain.entity.challengeInfo.OpponentReportStatusEntity
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.report_info.ReportInfo

class WaitingForApplyState(
        resources: Resources,
        opponentReportStatus: OpponentReportStatusEntity?
) : ChallengeDetailState(resources, opponentReportStatus) {

    /**
     * Uses the same top-block rule as the other states. For a pending status such as 5, the block
     * stays hidden until the status becomes 1 or 10.
     */
    override val reportTopInfo = ReportInfo(resources.getString(R.string.report_apply), R.drawable.ic_report_done,
            R.color.opponent_report_status_color, visibility =
    opponentReportStatus?.status == ChallengeDetailState.ACCEPTED_STATUS ||
            opponentReportStatus?.status == ChallengeDetailState.REJECTED_STATUS)

    override val reportBottomInfo = ReportInfo(resources.getString(R.string.wait_for_apply),
            R.drawable.ic_cup_waiting, visibility = true)

    override val rejectReportButtonVisibility = true

    override val sendReportButton = false

    override val appealButton = false
}
