/*
 * Called as a function, useCase(). It wraps the repository's onboarding flow in
 * GetOnboardingPagesFlow, which does the filtering.
 */
package onboarding

import com.ixdevia.abookpro.onboarding.release.pages.OnboardingPage
import com.ixdevia.abookpro.onboarding.release.usecases.GetOnboardingPagesFlow
import com.ixdevia.abookpro.repository.onboarding.OnboardingRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The release-onboarding pages whose key is not yet recorded as shown.
 */
class GetOnboardingPagesUseCase(
    private val onboardingRepository: OnboardingRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * flowOn moves the repository read and GetOnboardingPagesFlow's work upstream onto the
     * injected dispatcher, while collection stays in the caller's context.
     */
    operator fun invoke(): Flow<List<OnboardingPage>> =
        GetOnboardingPagesFlow(onboardingRepository.observeOnboarding()).flowOn(dispatcher)
}
