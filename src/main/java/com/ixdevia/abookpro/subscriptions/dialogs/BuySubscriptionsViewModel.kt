/*
 * Lets a dialog buy the monthly or yearly plan of one subscription type. It narrows the billing
 * manager's subscription lists to the item of that type, and each buy call starts the billing flow
 * for that item's plan id with this view model as the purchase callback.
 */
package com.ixdevia.abookpro.subscriptions.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BuySubscriptionsViewModel(
    val billingManager: BillingManager,
    val selectedType: SubscriptionType
) : ViewModel(), BillingManager.PurchaseProcessCallback {

    // The subscription item matching the selected type, skipping lists that lack it
    val selectedItems: Flow<SubscriptionItem> =
        billingManager.subscriptions
            .map { items: List<SubscriptionItem> ->
                items.find { it.type == selectedType }
            }
            .filterNotNull()

    /**
     * Suspends until a list containing the selected type arrives. If none ever arrives, no billing
     * flow starts and the coroutine ends when the view model is cleared.
     */
    fun buyMonth() {
        viewModelScope.launch {
            billingManager.launchBillingFlow(selectedItems.first().month.id, this@BuySubscriptionsViewModel)
        }
    }

    fun buyYear() {
        viewModelScope.launch {
            // Takes the item from the first matching list, as buyMonth does, but bills its yearly
            // plan.
            billingManager.launchBillingFlow(selectedItems.first().year.id, this@BuySubscriptionsViewModel)
        }
    }

    override fun onPurchaseLoading() {
    }

    override fun onPurchaseError() {
    }

    override fun onPurchaseSuccess(purchase: AbookPurchases?) {
    }

    interface Factory {
        fun create(subscriptionType: SubscriptionType): BuySubscriptionsViewModel
    }
}
