/*
 * Collects viewed page keys and emits downstream, for each set, the onboarding groups whose
 * pageName is not in that set.
 */
package com.ixdevia.abookpro.onboarding.release.usecases

import com.ixdevia.abookpro.onboarding.release.pages.OnboardingGroups
import kotlinx.coroutines.flow.FlowCollector

class GetOnboardingPagesCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<Set<String>> {
    override suspend fun emit(viewedPageKeys: Set<String>) {
        val actual = OnboardingGroups.groups.filter { it.pageName !in viewedPageKeys }
        downstream.emit(actual as T)
    }
}
