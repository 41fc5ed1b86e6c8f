package com.ixdevia.abookpro.local.datasource.limits

import kotlinx.coroutines.flow.FlowCollector

// Falls back to not showing the onboarding when the source flow fails.
private suspend fun FlowCollector<Boolean>.shouldShowOnboardingCatch(
    error: Throwable,
) {
    // The error itself is dropped; downstream receives one false value instead.
    emit(false)
}
