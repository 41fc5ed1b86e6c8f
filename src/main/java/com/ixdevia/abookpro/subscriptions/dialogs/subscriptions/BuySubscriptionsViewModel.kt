/*
 * Lets the user buy the subscription whose type was supplied at creation. It picks that entry from
 * the billing manager's subscription list and starts the billing flow for its monthly or yearly
 * product, passing itself as the callback. Purchase results come back through the callback methods
 * and are re-emitted as one-off events on a shared flow. A success also hands the purchases to the
 * achievement manager and starts a watch that may disable the trial.
 */
package com.ixdevia.abookpro.subscriptions.dialogs.subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.impl.c_2
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.common.achievements.AchievementManagerImpl
import com.ixdevia.abookpro.domain.usecases.subscriptions.DisableTrialUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.SaveTrialWasOpenUseCase
import com.garvedex.abook.transfer.extension.onSuccessAsync
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BuySubscriptionsViewModel @AssistedInject constructor(
    remoteConfigManager: RemoteConfigManager,
    private val billingManager: BillingManager,
    @Assisted private val selectedType: SubscriptionType,
    private val saveTrialWasOpenUseCase: SaveTrialWasOpenUseCase,
    private val achievementManager: AchievementManagerImpl,
    private val isTrialWasOpenUseCase: c_2,
    private val disableTrialUseCase: DisableTrialUseCase,
) : ViewModel(), BillingManager.PurchaseProcessCallback {

    /**
     * Created with no replay, so an event emitted while nothing collects is not kept for later
     * collectors.
     */
    private val purchaseEvents =
        MutableSharedFlow<PurchaseEvent>()
    val uiState = purchaseEvents.asSharedFlow()

    /**
     * Takes the first entry of the matching type; a list with no match maps to null and is
     * dropped, so collectors wait for a list that has one.
     */
    val subscriptions = billingManager.subscriptions
        .map { subscriptions -> subscriptions.firstOrNull { it.type == selectedType } }
        .filterNotNull()

    val remoteIntValue = remoteConfigManager.viewLimit
    val remoteBooleanValue = remoteConfigManager.isPremiumEnabled()

    fun buyMonth() {
        viewModelScope.launch {
            // first() suspends until a matching subscription arrives; if none ever does, this
            // coroutine waits until viewModelScope is cancelled.
            subscriptions.first().let { subscription ->
                billingManager.launchBillingFlow(subscription.month.id, this@BuySubscriptionsViewModel)
            }
        }
    }

    fun buyYear() {
        viewModelScope.launch {
            subscriptions.first().let { subscription ->
                billingManager.launchBillingFlow(subscription.year.id, this@BuySubscriptionsViewModel)
            }
        }
    }

    fun saveTrialOpening() {
        viewModelScope.launch {
            saveTrialWasOpenUseCase()
        }
    }

    @AssistedFactory
    interface BuySubscriptionsViewModelFactory {
        fun create(subscriptionType: SubscriptionType): BuySubscriptionsViewModel
    }


    override fun onPurchaseError() {
        viewModelScope.launch { purchaseEvents.emit(PurchaseEvent.ErrorEvent) }
    }

    override fun onPurchaseLoading() {
    }

    override fun onPurchaseSuccess(purchases: AbookPurchases?) {
        viewModelScope.launch {
            purchases?.let {
                achievementManager.processPurchase(it)
            }
            // The success event is emitted even when purchases is null.
            purchaseEvents.emit(PurchaseEvent.SuccessEvent)
            // Runs in its own coroutine, so this coroutine does not wait for the trial check.
            checkDisableTrial()
        }
    }

    private fun checkDisableTrial() {
        viewModelScope.launch {
            // Handles every value the flow emits: for the values true then false, the first is
            // skipped and the second triggers the disable call.
            isTrialWasOpenUseCase().collect { isTrialWasOpen ->
                if (isTrialWasOpen) return@collect
                disableTrialUseCase().onSuccessAsync {
                    // Stop watching once the trial has been disabled.
                    this@launch.cancel()
                }
            }
        }
    }

    sealed interface PurchaseEvent {
        object SuccessEvent : PurchaseEvent
        object ErrorEvent : PurchaseEvent
    }
}
