/*
 * Serves onboarding and user-agreement state from local sources. Reads are passed straight
 * through, while each write runs inside Result2.fromAsyncAction and returns its outcome as a
 * Result2<Unit>. Onboarding progress is held as a set of shown page names in the delegating
 * provider's datastore.
 */
package com.ixdevia.abookpro.repository.onboarding

import accessibility.AccessibilityLocalSource
import com.ixdevia.abookpro.local.datasource.limits.LimitLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.useragreement.UserAgreementLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.useragreement.UserAgreementMarker
import com.garvedex.abook.transfer.extension.fromAsyncAction
import kotlinx.coroutines.flow.Flow
import app.core.DelegatingProvider
import result.Result2

class OnboardingRepositoryImpl(
    userAgreementLocalSource: UserAgreementLocalSourceImpl,
    limitsLocalSource: LimitLocalSourceImpl,
    accessibilityLocalSource: AccessibilityLocalSource,
    onboardingLocalSource: DelegatingProvider,
) : OnboardingRepository {
    /**
     * The field has the UserAgreementMarker type, so only that type's members can be called here,
     * whatever the concrete class passed in.
     */
    private val userAgreementLocalSource: UserAgreementMarker = userAgreementLocalSource
    private val accessibilityLocalSource: AccessibilityLocalSource = accessibilityLocalSource
    private val onboardingLocalSource: DelegatingProvider = onboardingLocalSource

    /**
     * Because the value is a Set, recording the same page twice leaves one entry.
     */
    override fun observeOnboarding(): Flow<Set<String>> =
        onboardingLocalSource.onboardingDatastore.showedPagesFlow

    /**
     * Marks one onboarding page as shown in the datastore that backs observeOnboarding, so
     * collectors of that flow can see the change.
     */
    override suspend fun onOnboardingPageShowed(page: String): Result2<Unit> = Result2.fromAsyncAction {
        onboardingLocalSource.onboardingDatastore.onOnboardingPageShowed(page)
    }

    override suspend fun onUserAgreementShowed(): Result2<Unit> = Result2.fromAsyncAction {
        userAgreementLocalSource.onUserAgreementShowed()
    }

    override fun shouldShowUserAgreement() =
        userAgreementLocalSource.shouldShowUserAgreement()
}
