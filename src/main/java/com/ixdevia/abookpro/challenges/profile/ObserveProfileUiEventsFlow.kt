/*
 * Passes each profile UI event emitted by the flow to observeProfileUiEventsCollector, one call
 * per event.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileFragment.observeProfileUiEventsFlow(fragment: Fragment, flow: Flow<ProfileViewModel.UiEvent>) {
    flow.collectLatest {
        observeProfileUiEventsCollector(fragment, it)
    }
}
