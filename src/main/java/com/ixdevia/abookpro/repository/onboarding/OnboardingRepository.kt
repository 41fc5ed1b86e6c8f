package com.ixdevia.abookpro.repository.onboarding

import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Repository for managing onboarding data.
 */
interface OnboardingRepository {
    fun observeOnboarding(): Flow<Set<String>>

    /**
     * Marks one onboarding page by key, whereas onUserAgreementShowed takes no key.
     */
    suspend fun onOnboardingPageShowed(page: String): Result2<Unit>

    suspend fun onUserAgreementShowed(): Result2<Unit>

    fun shouldShowUserAgreement(): Flow<Boolean>
}
