/*
 * Groups the activity-level contracts in a sealed class: ChallengeActivityRouter implements
 * Router, ChallengeActivityViewModel implements ViewModel, and AppRouter handles navigation
 * outside the feature.
 */
package com.garvedex.abook.featurechallenge.presentation

import com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState
import com.garvedex.core.presentation.fragment.BaseViewModel

sealed class ChallengeContract {
    interface Router {
        fun showPaymentFragment()
        fun showProfileFragment()
        fun showRegistrationFragment(token: String?)
        fun showToast(text: String)
    }

    interface ViewModel : BaseViewModel {
        val progressBarState: IProgressBarState
        fun setToken(token: String)
    }

    /**
     * The only exit it offers is opening a book by its id.
     */
    interface AppRouter {
        fun showBook(bookId: Long)
    }
}
