package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class DisableTrialUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: dispatchers.DispatcherProvider
) {
    /**
     * Runs startTrial on the injected dispatcher; its result or exception goes back to the caller.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        subscriptionsRepository.startTrial()
    }
}
