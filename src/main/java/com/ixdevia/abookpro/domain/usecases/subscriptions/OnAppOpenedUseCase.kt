package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class OnAppOpenedUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: dispatchers.DispatcherProvider
) {
    /**
     * Suspends the caller until restorePurchases finishes on the injected dispatcher, then returns
     * its result.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        subscriptionsRepository.restorePurchases()
    }
}
