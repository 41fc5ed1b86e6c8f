/*
 * Answers subscription and ad-related questions by combining BillingManager state with
 * subscription events from a repository reached through the constructor's first argument.
 * hasSubscriptions merges purchase and trial flows. The status, subscriptionState, subscriptions
 * and getIsSubscribedFlow members all hand out that same flow. The synchronous checks ask
 * BillingManager directly.
 */
package com.ixdevia.abookpro.common.subscriptions

import com.google.android.gms.internal.ads.da1
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map

class SubscriptionManagerImpl(
    hasTrialPremiumUseCase: da1,
    val billingManager: BillingManager,
) : SubscriptionManager {

    /**
     * If that field is not a SubscriptionsRepository, the cast throws ClassCastException while the
     * object is being constructed.
     */
    private val trialPremium: Flow<Boolean?> =
        (hasTrialPremiumUseCase.b as SubscriptionsRepository).observeSubscriptionEvents()

    /**
     * The is-trial value last saved from the server's trial (SaveIsTrialUseCase); null until one is
     * saved.
     */
    private val savedIsTrial: StateFlow<Boolean?> =
        (hasTrialPremiumUseCase.b as SubscriptionsRepository).observeSubscriptionEvents()

    /**
     * hasSubscriptions emits only after this flow and trialPremium have each emitted once. A
     * purchase with trial null gives true, and no purchase with trial null gives false.
     */
    val hasPurchaseFlow: Flow<Boolean> =
        billingManager.hasPurchaseFlow

    val premiumPurchases: Flow<Boolean> =
        billingManager.purchases.map {
            // True if at least one purchased type is PREMIUM; an empty list gives false.
            it.any { type -> type == SubscriptionType.PREMIUM }
        }

    // True when a purchase exists or the trial premium is active.
    val hasSubscriptions: Flow<Boolean> =
        combineTransform(
            trialPremium,
            billingManager.hasPurchaseFlow
        ) { premium, hasPurchaseFlow ->
            emit(hasPurchaseFlow || premium == true)
        }

    /**
     * These three getters and getIsSubscribedFlow return the same hasSubscriptions flow, so
     * changing its logic changes all four.
     */
    val status: Flow<Boolean> get() = hasSubscriptions

    val subscriptionState: Flow<Boolean> get() = hasSubscriptions

    val subscriptions: Flow<Boolean> get() = hasSubscriptions

    // The saved is-trial value; the settings screen reads it next to the subscription status.
    val subscriptionsFlow: StateFlow<Boolean?> get() = savedIsTrial

    override fun getIsSubscribedFlow(): Flow<Boolean> = hasSubscriptions

    /**
     * Asks BillingManager directly and never looks at the trial flag, unlike getIsSubscribedFlow.
     */
    override fun getHasDisableAds(): Boolean = billingManager.hasDisableAd()

    override fun hasPremium(): Boolean = billingManager.hasPremium()

    /**
     * Hands out the raw trial value, including null, while hasSubscriptions treats null as false.
     */
    override fun getIsTrialFlow(): Flow<Boolean?> = trialPremium

    override fun getSavedIsTrial(): StateFlow<Boolean?> = savedIsTrial
}
