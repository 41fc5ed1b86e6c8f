/*
 * Called as a function. It reads the same repository flow as GetOnboardingPagesUseCase and reduces
 * it to a single flag.
 */
package onboarding

import com.ixdevia.abookpro.onboarding.release.usecases.ShouldShowOnboardingFlow
import com.ixdevia.abookpro.repository.onboarding.OnboardingRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * True while some release-onboarding page has not been shown yet.
 */
class GetShouldShowReleaseOnboarding(
    private val onboardingRepository: OnboardingRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * flowOn covers everything upstream, so the repository read and ShouldShowOnboardingFlow both
     * run on the dispatcher.
     */
    operator fun invoke(): Flow<Boolean> =
        ShouldShowOnboardingFlow(onboardingRepository.observeOnboarding()).flowOn(dispatcher)
}
