/*
 * Wraps the Play Billing client for the app and publishes owned subscription types and purchasable
 * items as flows. Activity lifecycle callbacks drive setup: when the activity named by
 * ACTIVITY_CLASS is created, a client is built and connected, and a successful setup runs
 * updatePurchases. The asynchronous responses fill productDetails, which launchBillingFlow needs,
 * and _purchases, which the has* checks read. Purchase updates and purchase queries both replace
 * _purchases and send every returned purchase for acknowledgment. billingClient must be built in
 * onActivityCreated before any method that reads it is called.
 */
package com.ixdevia.abookpro.billing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ixdevia.abookpro.billing.common.SubscriptionMapper
import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.billing.sku.AbookPurchases.Companion.getAbookPurchase
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import logging.Logger

internal class BillingManagerImpl(
    private val subscriptionMapper: SubscriptionMapper,
    private val application: Application
) : BillingManager,
    BillingClientStateListener,
    PurchasesUpdatedListener,
    ProductDetailsResponseListener,
    PurchasesResponseListener,
    Application.ActivityLifecycleCallbacks {

    /**
     * Held only while the ACTIVITY_CLASS activity exists, because launching a purchase flow needs
     * an Activity.
     */
    private var activity: Activity? = null

    /**
     * Null until the first purchase result arrives, so purchases emits nothing before then and the
     * has* checks answer false.
     */
    private val _purchases = MutableStateFlow<List<SubscriptionType>?>(null)

    private val _subscriptions = MutableStateFlow<List<SubscriptionItem>?>(null)

    /**
     * Keyed by product id; stays empty until a successful product details response, so
     * launchBillingFlow finds nothing before that.
     */
    private var productDetails = emptyMap<String, ProductDetails>()

    /**
     * Assigned by initBillingClient; reading it before that throws IllegalStateException from
     * Delegates.notNull.
     */
    private var billingClient: BillingClient by Delegates.notNull()

    override val purchases: Flow<List<SubscriptionType>>
        get() = _purchases.filterNotNull()

    override val subscriptions: Flow<List<SubscriptionItem>>
        get() = _subscriptions.filterNotNull()

    /**
     * Replaced on every launchBillingFlow call and receives its loading, success and error events.
     */
    override var onPurchaseListener: BillingManager.PurchaseProcessCallback? = null

    /**
     * Setup is deferred until the app creates the tracked activity.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun initBillingClient() {
        // setListener(this) routes purchase results to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Reports loading first, then needs a ready client and cached details for purchaseId. It
     * offers the product's first subscription offer token; without an offer or a tracked activity
     * it returns without launching.
     */
    override fun launchBillingFlow(purchaseId: String, callback: BillingManager.PurchaseProcessCallback) {
        this.onPurchaseListener = callback
        this.onPurchaseListener?.onPurchaseLoading()
        if (!billingClient.isReady) {
            Logger.tag(TAG)
            Logger.log("launchBillingFlow: BillingClient is not ready")
        } else {
            val productDetails = productDetails[purchaseId]
            if (productDetails == null) {
                Logger.tag(TAG)
                Logger.log("launchBillingFlow: SkuDetails not found for $purchases")
                onPurchaseListener?.onPurchaseError()
            } else {
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                offerToken?.let {
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(it)
                        .build()

                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()

                    val activity = this.activity ?: return@let
                    // Only the launch response is logged here; the purchase outcome arrives later
                    // in onPurchasesUpdated.
                    val billingResult = billingClient.launchBillingFlow(activity, flowParams)

                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    Logger.tag(TAG)
                    Logger.log("launchBillingFlow: BillingResponse $responseCode $debugMessage")
                }
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Logger.tag(TAG)
        Logger.log("onBillingSetupFinished: $responseCode $debugMessage")
        // 0 is the library's OK code; only then are details and purchases queried, so after a
        // failed setup neither flow emits.
        if (responseCode ==  0) {
            updatePurchases()
        }
    }

    /**
     * Only logs; a new connection starts only when the tracked activity is created again.
     */
    override fun onBillingServiceDisconnected() {
        Logger.tag(TAG)
        Logger.log("onBillingServiceDisconnected")
    }

    override fun onProductDetailsResponse(
        result: BillingResult,
        productsDetails: List<ProductDetails>
    ) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Logger.tag(TAG)
        Logger.log("onSkuDetailsResponse: $responseCode $debugMessage $productsDetails")
        // On failure the previous details and items stay in place.
        if (responseCode ==  0) {
            // associateBy keeps the last entry when product ids repeat.
            productDetails = productsDetails.associateBy { it.productId }
            this._subscriptions.value = subscriptionMapper.map(productDetails)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Logger.tag(TAG)
        Logger.log("Purchases received code: $responseCode message: $debugMessage")
        // Only PURCHASED purchases are kept, and any that fromPurchase maps to null are dropped.
        // For purchases [PURCHASED, PENDING] at most one type is published. A null list becomes an
        // empty list, which, unlike the initial null, does emit.
        this._purchases.value = purchases?.filter { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        }?.mapNotNull { SubscriptionType.fromPurchase(it) } ?: emptyList()
        // Every returned purchase, pending ones included, is sent for acknowledgment; the results
        // are only logged.
        purchases?.forEach { purchase ->
            val consumeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(consumeParams) { logPurchaseUpdateResult(it) }
        }

        val abookPurchase = purchases?.map { it.getAbookPurchase() }?.first()
        // Any response code other than 0 is reported as an error.
        if (isSuccess(result)) {
            onPurchaseListener?.onPurchaseSuccess(abookPurchase)
        } else if (!isSuccess(result)) {
            onPurchaseListener?.onPurchaseError()
        }
    }

    /**
     * Answers queryPurchases; the list is never null here, and the result replaces _purchases
     * wholesale with the same PURCHASED filter.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Logger.tag(TAG)
        Logger.log("onQueryPurchasesResponse: $responseCode $debugMessage $purchases")
        _purchases.value = purchases.filter { purchase ->
            val value = purchase.purchaseState
            value == Purchase.PurchaseState.PURCHASED
        }.mapNotNull { purchase ->
            SubscriptionType.fromPurchase(purchase)
        }

        purchases.forEach { purchase ->
            val consumeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(consumeParams) { logPurchasesQueryResult(it) }
        }
    }

    private fun isSuccess(result: BillingResult): Boolean {
        return result.responseCode == 0
    }

    /**
     * Each read builds a new flow over purchases that emits true while the list is non-empty.
     */
    override val hasPurchaseFlow: Flow<Boolean>
        get() = HasPurchaseFlow(
            source = purchases
        )

    /**
     * PREMIUM also counts as having ads disabled.
     */
    override fun hasDisableAd(): Boolean {
        return _purchases.value?.let { purchases ->
            purchases.contains(SubscriptionType.PREMIUM) || purchases.contains(SubscriptionType.DISABLE_ADS)
        } ?: false
    }

    override fun hasPremium(): Boolean {
        return _purchases.value?.contains(SubscriptionType.PREMIUM) ?: false
    }

    override fun hasSubscriptions(): Boolean {
        return _purchases.value?.isNotEmpty() ?: false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Compares the exact class name, so other activities and subclasses are ignored.
        if (activity::class.java.name != ACTIVITY_CLASS) return
        this.activity = activity
        try {
            // A new client is built each time the tracked activity is created.
            initBillingClient()
            if (!billingClient.isReady) {
                Logger.tag(TAG)
                Logger.log("Start connection")
                billingClient.startConnection(this)
            }
        } catch (th: Throwable) {
            Logger.error(th)
            onBillingServiceDisconnected()
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity::class.java.name != ACTIVITY_CLASS) return
        // Dropping the reference stops launchBillingFlow from using a destroyed activity.
        this.activity = null
    }

    /**
     * Both calls are asynchronous, and their responses can arrive in either order.
     */
    override fun updatePurchases() {
        queryProductDetails()
        queryPurchases()
    }

    private fun queryProductDetails()  {
        Logger.tag(TAG)
        Logger.log("querySkuDetails")

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(AbookPurchases.products)
            .build()

        billingClient.queryProductDetailsAsync(params, this)
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().apply {
                // "subs" is the library's subscription product type, so one-time products are not
                // returned.
                setProductType("subs")
            }.build(),
            this
        )
    }

    companion object {
        private const val TAG = "BillingManagerImpl"
        private const val ACTIVITY_CLASS = "com.ixdevia.abookpro.main.MainActivity"

        /**
         * Acknowledgment callback for purchases from queryPurchases; it writes the same format as
         * the update logger.
         */
        private fun logPurchasesQueryResult(result: BillingResult) {
            Logger.tag(TAG)
            Logger.log("purchaseUpdate: ${result.responseCode} ${result.debugMessage}")
        }

        @JvmStatic
        fun logPurchaseUpdateResult(result: BillingResult) {
            Logger.tag(TAG)
            Logger.log("purchaseUpdate: ${result.responseCode} ${result.debugMessage}")
        }
    }
}
