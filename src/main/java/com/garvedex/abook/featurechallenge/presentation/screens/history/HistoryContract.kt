/*
 * Declares what the history screen's view model exposes to the layout and fragment, and the
 * navigation calls a router must offer. The view model takes HistoryArgs and the current-challenge
 * handling from its parent interfaces.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.history

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.ChallengeHistoryEntity
import com.garvedex.abook.featurechallenge.presentation.common.CurrentChallengeHandler
import com.garvedex.abook.featurechallenge.presentation.screens.history.data.HistoryArgs
import com.garvedex.core.presentation.fragment.argumented.ArgumentedViewModel

sealed class HistoryContract {

    interface ViewModel : ArgumentedViewModel<HistoryArgs>, CurrentChallengeHandler {
        val history: LiveData<List<ChallengeHistoryEntity>>

        /**
         * Holds the score reported with the loaded history.
         */
        val winCount: LiveData<Long>

        fun addNewChallenge()
        fun goBack()
        fun onItemClick(challengeId: Long)
    }

    interface Router {
        fun showToast(text: String)
        fun goBack()
        /**
         * Passing true adds the transaction to the back stack.
         */
        fun navigateToChallengeDetailFragment(challengeId: Long, withBackStack: Boolean)
        fun navigateToSearchOpponentFragment(withBackStack: Boolean)
    }
}
