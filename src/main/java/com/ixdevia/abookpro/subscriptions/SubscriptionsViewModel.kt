/*
 * Drives the subscription purchase screen. subscribe starts the billing flow with this ViewModel
 * as the purchase callback, and the callbacks report the outcome back as one-shot UI events. On
 * success it records the purchase with the achievement manager, emits a success event, and then
 * watches the trial flag, running the disable-trial use case while the flag is false. Remaining
 * time, subscription status and the available subscriptions are exposed as flows.
 */
package com.ixdevia.abookpro.subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import androidx.work.impl.c_2
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.common.achievements.AchievementManagerImpl
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.subscriptions.DisableTrialUseCase
import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubscriptionsViewModel @AssistedInject constructor(
    @Assisted private val billingManager: BillingManager,
    subscriptionManager: SubscriptionManagerImpl,
    getRemainingTime: ConflatedEventBus,
    private val isTrialWasOpenUseCase: c_2,
    private val disableTrialUseCase: DisableTrialUseCase,
    private val achievementManager: AchievementManagerImpl
) : ViewModel(), BillingManager.PurchaseProcessCallback {

    @AssistedFactory
    interface Factory {
        fun create(billingManager: BillingManager): SubscriptionsViewModel
    }

    /**
     * There is no replay or buffer, so emit suspends until the current collectors take the event,
     * and an event emitted while nothing is collecting is lost.
     */
    private val events = MutableSharedFlow<UiEvent>()

    val remainingTime: Flow<Long> = getRemainingTime.h()
    val subscriptionState = subscriptionManager.status
    val eventsFlow = events
    /**
     * Collection starts at once and lasts as long as viewModelScope, holding an empty list until
     * billing emits.
     */
    val subscriptionsState = billingManager.subscriptions.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    sealed interface UiEvent {
        object PurchaseSuccessEvent : UiEvent
        object PurchaseErrorEvent : UiEvent
    }

    override fun onPurchaseSuccess(purchases: AbookPurchases?) {
        viewModelScope.launch {
            // A null purchases value skips the achievement step but still emits the success event.
            purchases?.let { achievementManager.processPurchase(it) }
            events.emit(UiEvent.PurchaseSuccessEvent)
            // Starts its own coroutine, so this one finishes without waiting for the trial check.
            checkDisableTrial()
        }
    }

    private fun checkDisableTrial() {
        viewModelScope.launch {
            // Runs the disable-trial use case for each false value and stops observing once it succeeds.
            (isTrialWasOpenUseCase.b as SubscriptionsRepository).isTrialWasOpen()
                .collect { isOpen ->
                    if (isOpen) return@collect
                    disableTrialUseCase().onSuccessAsync {
                        // Cancelling the enclosing launch coroutine ends the collect from inside
                        // its own lambda.
                        this@launch.cancel()
                    }
                }
        }
    }

    override fun onPurchaseError() {
        viewModelScope.launch {
            events.emit(UiEvent.PurchaseErrorEvent)
        }
    }

    /**
     * Loading updates are ignored.
     */
    override fun onPurchaseLoading() = Unit

    fun subscribe(offerToken: String) {
        viewModelScope.launch {
            // Passing this ViewModel as the callback routes the result to onPurchaseSuccess or
            // onPurchaseError.
            billingManager.launchBillingFlow(offerToken, this@SubscriptionsViewModel)
        }
    }
}
