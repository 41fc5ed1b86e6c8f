/*
 * Asks the repository for its trial subscription inside the injected dispatcher's context and
 * hands the result back to the caller.
 */
package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class IsTrialAvailableUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: dispatchers.DispatcherProvider
) {
    /**
     * withContext returns its block's last value, so invoke's type follows
     * fetchTrialSubscription's return type.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        subscriptionsRepository.fetchTrialSubscription()
    }
}
