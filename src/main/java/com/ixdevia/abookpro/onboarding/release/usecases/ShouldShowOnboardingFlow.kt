/*
 * Each collect collects upstream through a ShouldShowOnboardingCollector, so every upstream set of
 * viewed keys yields exactly one Boolean.
 */
package com.ixdevia.abookpro.onboarding.release.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShouldShowOnboardingFlow(val upstream: Flow<Set<String>>)
    : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShouldShowOnboardingCollector(collector))
    }
}
