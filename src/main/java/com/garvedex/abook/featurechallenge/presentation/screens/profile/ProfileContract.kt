/*
 * Defines the profile screen's contract: a Router for navigation, dialogs and toasts, and a
 * ViewModel that exposes the profile and its statistics as LiveData and receives the screen's
 * clicks. Because ViewModel also extends CurrentChallengeHandler, a view can observe the current
 * challenge through the same object.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.profile

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.ProfileStatisticsEntity
import com.garvedex.abook.featurechallenge.presentation.common.CurrentChallengeHandler
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.HistorySortType
import com.garvedex.core.presentation.fragment.BaseViewModel

interface ProfileContract {

    interface Router {

        fun onBack()

        fun showToast(text: String)

        /**
         * filterText has a default, so callers may pass only a sortType.
         */
        fun navigateToHistory(filterText: String = "", sortType: HistorySortType)

        fun navigateToChallengeDetailFragment(challengeId: Long, withBackStack: Boolean)

        fun navigateToSearchOpponentFragment(withBackStack: Boolean)

        fun navigateToRating(profile: Profile)

        fun showChooseGenresFragment()

        /**
         * The action is passed in as a lambda, so the dialog decides whether and when it runs.
         */
        fun showLogoutDialog(block: () -> Unit)

        fun showChooseGenresOnEmptyList()

        fun showChallengeStateDialog(block: () -> Unit)

        fun openGenre(genre: Genre)
    }

    interface ViewModel : BaseViewModel, CurrentChallengeHandler {
        val mainProfileInfo: LiveData<Profile>

        val statisticsProfileInfoEntity: LiveData<List<ProfileStatisticsEntity>>

        fun onBackButtonClick()

        fun onLogoutButtonClick()

        fun onAllChallengeButtonClick()

        fun onWinChallengeButtonClick()

        /**
         * The profile is nullable, so implementations must handle a null argument.
         */
        fun onRatingButtonClick(profile: Profile?)

        fun onChangeButtonClick()

        fun addNewChallenge()

        /**
         * Takes a genre name rather than a Genre, so clicks from both the genre list and the
         * statistics list can share it.
         */
        fun onGenreClick(genreName: String)
    }

}
