/*
 * Declares the billing contract: a callback reports purchase progress, flows expose the offered
 * subscriptions, the owned subscription types and whether anything is owned, and launchBillingFlow
 * starts a purchase for a product id.
 */
package com.ixdevia.abookpro.billing

import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import kotlinx.coroutines.flow.Flow

interface BillingManager {

    interface PurchaseProcessCallback {
        /**
         * The purchase defaults to null, so success can be reported without naming a product.
         */
        fun onPurchaseSuccess(purchase: AbookPurchases? = null)
        fun onPurchaseError()
        fun onPurchaseLoading()
    }

    var onPurchaseListener: PurchaseProcessCallback?

    val subscriptions: Flow<List<SubscriptionItem>>

    val purchases: Flow<List<SubscriptionType>>

    val hasPurchaseFlow: Flow<Boolean>

    fun updatePurchases()

    fun hasPremium(): Boolean

    fun hasDisableAd(): Boolean

    fun hasSubscriptions(): Boolean

    fun launchBillingFlow(purchaseId: String, callback: PurchaseProcessCallback)
}
