/*
 * Passes each premium-required flag from the flow to setupObservers4Collector, which sets the
 * timer's visibility.
 */
package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileFragment.setupObservers4Flow(fragment: Fragment, flow: Flow<Boolean>) {
    flow.collectLatest {
        setupObservers4Collector(fragment, it)
    }
}
