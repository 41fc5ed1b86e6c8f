/*
 * Maps each set of viewed page keys to whether any onboarding group is still unviewed.
 */
package com.ixdevia.abookpro.onboarding.release.usecases

import com.ixdevia.abookpro.onboarding.release.pages.OnboardingGroups
import kotlinx.coroutines.flow.FlowCollector

class ShouldShowOnboardingCollector<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(viewedPageKeys: Set<String>) {
        // True once a single pageName is missing from the set, e.g. an empty set gives true
        // whenever groups is non-empty.
        val shouldShow = OnboardingGroups.groups.any {
            it.pageName !in viewedPageKeys
        }
        downstream.emit(shouldShow as T)
    }
}
