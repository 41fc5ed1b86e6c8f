/*
 * Handles one profile UI event: GenresEmpty navigates to the genre chooser through the navigator's
 * logging helper, and every other event is ignored.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.core.navigation.navigateDirectionsOrLog

internal fun ProfileFragment.observeProfileUiEventsCollector(fragment: Fragment, event: ProfileViewModel.UiEvent) {
    // Spins until the fragment's view exists.
    while (fragment.view == null) { }
    when (event){
        ProfileViewModel.UiEvent.GenresEmpty -> navigator.navigateDirectionsOrLog(ProfileFragmentDirections.toChoseGenres())
        else -> {}
    }
}
