/*
 * Defines the main screen's contract: a view model with one-shot events, an optional auth token
 * and observable profile data, a router of navigation and dialog commands, and an Event type whose
 * only case here is ShopAdDialog.
 */
package com.garvedex.abook.presentation.main

import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.entity.Profile
import com.garvedex.core.presentation.fragment.BaseViewModel

interface MainContract {
    interface ViewModel : BaseViewModel {
        val event: LiveData<Event>
        val authToken: String?
        val mainProfileInfo: LiveData<Profile?>
        fun reportEvent(event: String)
    }

    interface Router {
        fun back()
        /**
         * Both parameters have defaults, so callers may pass neither, one, or both.
         */
        fun navigateToCategoriesFragment(startGenreId: Long = -1L, startGenreName: String = "")
        fun navigateToAuthorsFragment()
        fun navigateToBooksFragment()
        fun navigateToCollectionsFragment()
        fun navigateToSettingsFragment()
        fun navigateToFavoritesFragment()
        fun showAdDialog()
    }

    interface Event{
        object ShopAdDialog: Event
    }
}
