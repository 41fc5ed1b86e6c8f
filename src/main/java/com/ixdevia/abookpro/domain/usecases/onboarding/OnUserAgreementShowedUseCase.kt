/*
 * Records that the user agreement was shown, delegating to the onboarding repository and passing
 * its Result2 back unchanged.
 */
package com.ixdevia.abookpro.domain.usecases.onboarding

import com.ixdevia.abookpro.repository.onboarding.OnboardingRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class OnUserAgreementShowedUseCase(
    private val onboardingRepository: OnboardingRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * The call runs in dispatcher's context, not the caller's.
     */
    suspend operator fun invoke(): Result2<Unit> = withContext(dispatcher) {
        onboardingRepository.onUserAgreementShowed()
    }
}
