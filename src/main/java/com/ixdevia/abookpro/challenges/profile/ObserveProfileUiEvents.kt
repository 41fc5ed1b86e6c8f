package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection is cancelled below STARTED and restarted on each return there.
 */
internal suspend fun ProfileFragment.setupObservers3(fragment: Fragment, flow: Flow<ProfileViewModel.UiEvent>) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        setupObservers3Flow(fragment, flow)
    }
}
