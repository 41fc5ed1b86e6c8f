/*
 * Shows the genres of each emitted profile in the genre list and replays the list's layout
 * animation.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileFragment.observeProfileGenresFlow(fragment: Fragment, flow: Flow<Profile>) {
    // collectLatest cancels unfinished work for an older profile once a newer one arrives.
    flow.collectLatest {
        // Spins until the fragment's view exists.
        while (fragment.view == null) { }
        with(binding){
            genres.genresList.scheduleLayoutAnimation()
            genreAdapter.setItems(it.genres)
        }
    }
}
