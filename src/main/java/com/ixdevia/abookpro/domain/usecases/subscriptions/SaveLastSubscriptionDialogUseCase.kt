package com.ixdevia.abookpro.domain.usecases.subscriptions

import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class SaveLastSubscriptionDialogUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val dispatcher: dispatchers.DispatcherProvider
) {
    /**
     * Forwards purchaseToken unchanged to verifyPurchase on the injected dispatcher and returns
     * its result.
     */
    suspend operator fun invoke(purchaseToken: String) = withContext(dispatcher) {
        subscriptionsRepository.verifyPurchase(purchaseToken)
    }
}
