/*
 * Wraps a BillingProcessor that is made and initialized on construction and turns its callbacks
 * into LiveData posts. onSubscriptionResult starts as Loading, then gets Success after
 * initialization, history restore and each purchase, and Error for failures after initialization.
 * onPriceListRecieved gets the product details once billing is ready, or an empty list on failure.
 * The owner calls releaseBillingManager when it is done.
 */
package com.garvedex.abook.featurechallenge

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.PurchaseInfo

/**
 * Google Play billing for the challenge subscriptions: tells whether one is active, lists their
 * prices and starts a purchase. Billing that can't be reached counts as not subscribed.
 */
class ChallengeBillingManager(private val activity: Activity) : BillingProcessor.IBillingHandler {

    companion object {
        private const val LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY"
        /**
         * Both products are checked: holding either the monthly or the yearly one counts as
         * subscribed.
         */
        private val PRODUCTS = arrayListOf(BillingConstants.CHALLENGE_MONTH, BillingConstants.CHALLENGE_YEAR)
    }

    private val subscriptionResult = MutableLiveData<SubscribeResponse<Boolean>>(SubscribeResponse.Loading())
    val onSubscriptionResult: LiveData<SubscribeResponse<Boolean>> = subscriptionResult

    private val priceList = MutableLiveData<List<SkuDetails>>()
    val onPriceListRecieved: LiveData<List<SkuDetails>> = priceList

    /**
     * Set only in onBillingInitialized; onBillingError uses it to tell startup failures from later
     * ones.
     */
    private var initialized = false
    private val bp: BillingProcessor = BillingProcessor.newBillingProcessor(activity, LICENSE_KEY, this)

    init {
        bp.initialize()
    }

    private fun isSubscribed() = PRODUCTS.any { bp.isSubscribed(it) }

    fun startSubscription(productId: String) {
        // The result arrives later through onProductPurchased or onBillingError, not from this
        // call.
        bp.subscribe(activity, productId)
    }

    fun releaseBillingManager() {
        bp.release()
    }

    override fun onBillingInitialized() {
        initialized = true
        // postValue works from any thread; if several posts arrive before the main thread runs,
        // observers see only the last.
        subscriptionResult.postValue(SubscribeResponse.Success(isSubscribed()))
        bp.getSubscriptionsListingDetailsAsync(PRODUCTS, object : BillingProcessor.ISkuDetailsResponseListener {
            // A null list is posted as empty, so observers never get null from this listener.
            override fun onSkuDetailsResponse(products: List<SkuDetails>?) = priceList.postValue(products.orEmpty())
            override fun onSkuDetailsError(error: String?) = priceList.postValue(emptyList())
        })
    }

    override fun onPurchaseHistoryRestored() {
        subscriptionResult.postValue(SubscribeResponse.Success(isSubscribed()))
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        subscriptionResult.postValue(SubscribeResponse.Success(isSubscribed()))
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        if (!initialized) {
            // Before initialization an error reads as "not subscribed", so the screen leaves
            // Loading. After it, the store's code and message go out as Error.
            subscriptionResult.postValue(SubscribeResponse.Success(false))
        } else {
            subscriptionResult.postValue(SubscribeResponse.Error(errorCode, error?.message))
        }
    }
}
