/*
 * Records that an onboarding page was shown by handing its id to the onboarding repository.
 */
package com.ixdevia.abookpro.domain.usecases.onboarding

import com.ixdevia.abookpro.repository.onboarding.OnboardingRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class OnOnboardingPageShowedUseCase(
    private val onboardingRepository: OnboardingRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Runs the repository call inside dispatcher's context and returns its Result2 unchanged.
     */
    suspend operator fun invoke(pageId: String): Result2<Unit> = withContext(dispatcher) {
        onboardingRepository.onOnboardingPageShowed(pageId)
    }
}
