/*
 * Pairs the opponent report screen's view model, which holds the loaded report and handles user
 * actions, with the router it calls to go back, open the profile or show toasts.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.OpponentReportArgs
import com.garvedex.core.presentation.fragment.BaseViewModel

interface OpponentReportContract {

    interface ViewModel : BaseViewModel {

        val reportInfo: LiveData<OpponentReport>

        fun applyArgs(args: OpponentReportArgs)

        fun goBack()

        fun acceptOrDeclineOpponentReport(isAccepted: Boolean)
    }

    interface Router {

        fun goBack()

        fun navigateToProfile()

        fun showToast(text: String)
    }
}
