/*
 * Collects profile UI events only while the fragment is at least STARTED; collection is cancelled
 * on stop and restarted on the next start.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ProfileFragment.observeProfileUiEvents(fragment: Fragment, flow: Flow<ProfileViewModel.UiEvent>) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeProfileUiEventsFlow(fragment, flow)
    }
}
