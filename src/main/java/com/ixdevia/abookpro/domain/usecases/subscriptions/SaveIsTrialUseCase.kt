/*
 * Stores a boolean through the repository's setAutoRenewEnabled, after first switching to the
 * injected dispatcher's context.
 */
package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class SaveIsTrialUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: DispatcherProvider
) {
    /**
     * The isTrial flag goes straight to setAutoRenewEnabled. Because invoke has a block body, any
     * value the repository returns is dropped and callers get Unit.
     */
    suspend operator fun invoke(isTrial: Boolean) {
        withContext(dispatcher) {
            subscriptionsRepository.setAutoRenewEnabled(isTrial)
        }
    }
}
