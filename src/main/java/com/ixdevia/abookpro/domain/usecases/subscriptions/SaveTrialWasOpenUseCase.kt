package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class SaveTrialWasOpenUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: dispatchers.DispatcherProvider
) {
    /**
     * Runs cancelSubscription on the injected dispatcher; the caller gets its result or its
     * exception.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        subscriptionsRepository.cancelSubscription()
    }
}
