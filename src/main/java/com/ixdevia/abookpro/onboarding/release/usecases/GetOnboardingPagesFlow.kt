/*
 * A cold flow: each collect call collects upstream anew through a GetOnboardingPagesCollector, so
 * every upstream set yields one list of unviewed pages.
 */
package com.ixdevia.abookpro.onboarding.release.usecases

import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetOnboardingPagesFlow(val upstream: Flow<Set<String>>)
    : Flow<List<OnboardingPage>> {
    override suspend fun collect(collector: FlowCollector<List<OnboardingPage>>) {
        upstream.collect(GetOnboardingPagesCollector(collector))
    }
}
