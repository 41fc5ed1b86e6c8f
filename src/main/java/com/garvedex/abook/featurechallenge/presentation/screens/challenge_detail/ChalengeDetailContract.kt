/*
 * Declares the contract between the challenge detail screen's view model and its router. The view
 * model exposes challenge data, report state and a loading flag as LiveData, and turns user
 * actions into router calls for navigation, toasts and a confirmation dialog.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail

import androidx.lifecycle.LiveData

import com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.data.ChallengeDetailArgs
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.ChallengeDetailState
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.OpponentReportArgs
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.UserReportArgs
import com.garvedex.core.presentation.fragment.BaseViewModel
import com.garvedex.core.presentation.fragment.argumented.ArgumentedViewModel

/**
 * Sealed class with no subclasses, used only as a namespace for the two interfaces.
 */
sealed class ChalengeDetailContract {
    interface ViewModel : BaseViewModel, ArgumentedViewModel<ChallengeDetailArgs> {
        val challengeInfo: LiveData<ChallengeInfoUI>
        val reportState: LiveData<ChallengeDetailState>
        val updatingState: LiveData<Boolean>

        fun sendReport(challengeInfoUi: ChallengeInfoUI)
        fun sendAppeal(challengeInfoUi: ChallengeInfoUI)
        fun getOpponentReport(challengeInfoUi: ChallengeInfoUI)
        fun goBack()

        fun updateChallengeInfo(challengeId: Long)

        fun rejectChallenge(challengeInfoUi: ChallengeInfoUI)
        fun readBook(challengeInfoUi: ChallengeInfoUI)
    }

    interface Router {
        fun navigateToUserReport(args: UserReportArgs)
        fun navigateToOpponentReport(args: OpponentReportArgs)
        fun navigateToBook(bookId: Long)
        fun goBack()
        fun showToast(text: String)
        /**
         * Receives the action to run; the view model passes its cancel-and-go-back step here, so
         * the challenge is cancelled only when the dialog invokes it.
         */
        fun showRejectChallengeDialog(block: () -> Unit)
    }
}
