/*
 * Declares how the search-opponents screen splits work between its parts. The view model exposes
 * back and profile navigation plus an error flag as LiveData, while the router carries out
 * navigation, dialogs and toasts.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.search_opponents

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.core.presentation.fragment.BaseViewModel

interface SearchOpponentsContract {
    interface Router {
        fun goBack()
        fun navigateToProfile()
        fun navigateToChallengeDetailFragment(
            challengeId: Long,
            withBackStack: Boolean
        )

        fun showNewChallengeDialog(
            newChallengeEntity: NewChallengeEntity,
            block: (NewChallengeEntity, Boolean) -> Unit
        )

        fun showToast(text: String)
    }

    interface ViewModel : BaseViewModel {
        fun goBack()
        fun navigateToProfile()
        /**
         * The fragment observes this flag and navigates to the profile whenever it emits true.
         */
        fun isError(): LiveData<Boolean>
    }
}
