/*
 * Collects the profile genre flow only while the fragment is at least STARTED, and restarts
 * collection each time it returns to STARTED.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.entities.Profile
import kotlinx.coroutines.flow.Flow

internal suspend fun ProfileFragment.observeProfileGenres(fragment: Fragment, flow: Flow<Profile>) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeProfileGenresFlow(fragment, flow)
    }
}
