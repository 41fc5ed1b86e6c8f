/*
 * Collects the premium-required flag while the fragment is at least STARTED, and restarts
 * collection after each stop and start.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ProfileFragment.setupObservers4(fragment: Fragment, flow: Flow<Boolean>) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        setupObservers4Flow(fragment, flow)
    }
}
