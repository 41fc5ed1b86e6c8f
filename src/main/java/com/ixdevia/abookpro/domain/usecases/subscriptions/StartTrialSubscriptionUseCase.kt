package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class StartTrialSubscriptionUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: dispatchers.DispatcherProvider
) {
    /**
     * Returns getTrialSubscription's result, obtained on the injected dispatcher; the caller
     * suspends until then.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        subscriptionsRepository.getTrialSubscription()
    }
}
