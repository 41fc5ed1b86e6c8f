/*
 * Wraps a BillingProcessor from the anjlab in-app billing library to track subscription and
 * purchase state, load product prices, and launch purchase flows for the hosting Activity. The
 * init block starts the processor only when the billing service is available. When the library
 * then calls onBillingInitialized, the class publishes the ad-free state, marks itself ready, and
 * loads owned purchases followed by subscription and one-time product details into skuDetails.
 * Purchase callbacks push results into several LiveData fields, and every start method does
 * nothing until readyToPurchase is set, so price getters and purchases depend on that
 * initialization order.
 */
package com.garvedex.abook.presentation

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseState
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.PurchaseInfo
import com.garvedex.abook.presentation.main.R

class BillingManager(private val activity: Activity) : BillingProcessor.IBillingHandler {

    companion object {
        private const val LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY"
    }

    /**
     * Property initializers and the init block run in declaration order, so bp exists before init
     * calls initialize; this is handed to the library as the callback handler.
     */
    private val bp: BillingProcessor = BillingProcessor.newBillingProcessor(activity, LICENSE_KEY, this)
    /**
     * Set only in onBillingInitialized; every public start method and the private
     * startSubscription check it.
     */
    private var readyToPurchase = false
    /**
     * Starts empty and only grows, because updateSkuDetails merges each listing response into it.
     */
    var skuDetails: MutableLiveData<Map<String, SkuDetails>> = MutableLiveData(hashMapOf()) //in-app product details

//region Subscriptions

    private val mAvailableProducts = ArrayList<String>()
    /**
     * These ids come from string resources, so they can differ from the PurchaseId ids used by the
     * validation methods.
     */
    private val productMonth = activity.getString(R.string.sku_inapp_month)
    private val productYear = activity.getString(R.string.sku_inapp_year)

    fun isProductPurchased(): Boolean {

        // The !! relies on init having set onSubscriptionPurchased to false, and a successful
        // purchase seen in this session counts even before the library reports it.
        return onSubscriptionPurchased.value!! || bp.isPurchased(productMonth) || bp.isPurchased(productYear)
                || bp.isSubscribed(productMonth) || bp.isSubscribed(productYear)
    }


//endregion

//region Donate
    private val donate = activity.getString(R.string.sku_donate)
    private val donateMonth = activity.getString(R.string.sku_donate_month)
//endregion

//region Ads

    val adsDisabledState = MutableLiveData<Boolean>()

    /**
     * switchMap re-emits each posted value through a new liveData block, so observers receive the
     * latest value.
     */
    val onAdsDisabled: LiveData<Boolean> = adsDisabledState.switchMap { liveData { emit(it) } }

    /**
     * Counts only active subscriptions, unlike onPurchaseHistoryRestored, which also counts
     * one-time purchases.
     */
    fun isAdsDisabled() = haveSubscribe()

//endregion

//region Validation
    var onSubscriptionPurchased = MutableLiveData<Boolean>()

    /**
     * Checks subscription state only, so a one-time purchase with the same id returns false.
     */
    fun isPurchased(purchaseId: PurchaseId) = bp.isSubscribed(purchaseId.id)

    private val adsPurchasedState = MutableLiveData<Boolean>()
    val onAdsPurchased: LiveData<Boolean> = adsPurchasedState.switchMap { liveData { emit(it) } }

    private val adsPurchasedIdState = MutableLiveData<String>()
    val onAdsPurchasedId: LiveData<String> = adsPurchasedIdState.switchMap { liveData { emit(it) } }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        val payloadString = details?.purchaseData?.purchaseState
        // A null details object or any state other than PurchasedSuccessfully leaves every
        // LiveData untouched.
        if (payloadString != PurchaseState.PurchasedSuccessfully) {
            return
        }
        // Set with value rather than postValue, so this line needs the main thread, while the next
        // two can post from any thread.
        onSubscriptionPurchased.value = true
        adsPurchasedIdState.postValue(productId)
        // Ad state is recomputed only for these two ids; buying "month" updates onAdsPurchasedId
        // but not onAdsPurchased.
        if (productId == PurchaseId.DISABLE_ADS.id || productId == PurchaseId.DONATE_MONTH.id) {

            val isDisableAds = bp.isSubscribed(PurchaseId.DISABLE_ADS.id) || bp.isSubscribed(PurchaseId.DONATE_MONTH.id)
            adsPurchasedState.postValue(isDisableAds)
        }
    }

    override fun onPurchaseHistoryRestored() {
        // True if any of the six ids other than DONATE is either subscribed or purchased.
        adsDisabledState.postValue(haveSubscribe() || havePurchased())
    }

    private fun haveSubscribe() = bp.isSubscribed(PurchaseId.DISABLE_ADS.id) ||
            bp.isSubscribed(PurchaseId.PRODUCT_MONTH.id)||
            bp.isSubscribed(PurchaseId.CHALLENGE_MONTH.id) ||
            bp.isSubscribed(PurchaseId.CHALLENGE_YEAR.id) ||
            bp.isSubscribed(PurchaseId.DONATE_MONTH.id) ||
            bp.isSubscribed(PurchaseId.PRODUCT_YEAR.id)

    private fun havePurchased() = bp.isPurchased(PurchaseId.DISABLE_ADS.id) ||
            bp.isPurchased(PurchaseId.PRODUCT_MONTH.id)||
            bp.isPurchased(PurchaseId.CHALLENGE_MONTH.id) ||
            bp.isPurchased(PurchaseId.CHALLENGE_YEAR.id) ||
            bp.isPurchased(PurchaseId.DONATE_MONTH.id) ||
            bp.isPurchased(PurchaseId.PRODUCT_YEAR.id)

    override fun onBillingError(errorCode: Int, error: Throwable?) {}

    /**
     * Repeats the same six subscription checks as haveSubscribe.
     */
    override fun onBillingInitialized() {
        //restore subscriptions states
        adsDisabledState.postValue(
            bp.isSubscribed(PurchaseId.DISABLE_ADS.id) ||
                    bp.isSubscribed(PurchaseId.PRODUCT_MONTH.id) ||
                    bp.isSubscribed(PurchaseId.CHALLENGE_MONTH.id) ||
                    bp.isSubscribed(PurchaseId.CHALLENGE_YEAR.id) ||
                    bp.isSubscribed(PurchaseId.DONATE_MONTH.id)||
                    bp.isSubscribed(PurchaseId.PRODUCT_YEAR.id)
        )
        readyToPurchase = true
        Thread.currentThread().toString()
        // Prices are requested only here, so skuDetails stays empty until initialization succeeds.
        getPriseForSubscribe()
    }

    //endregion

    //region Prise list
    init {

        // When the service is unavailable, initialize is skipped, so the isInitialized check in
        // startSubscription blocks purchases.
        if (!BillingProcessor.isIabServiceAvailable(activity)) {
            Toast.makeText( activity,R.string.billing_unavailable_error_message ,Toast.LENGTH_SHORT).show()
        } else {
            bp.initialize()
        }
        // Must be set before isProductPurchased is called, because that method dereferences this
        // value with !!.
        onSubscriptionPurchased.value=false
        mAvailableProducts.addAll(getSkuList())
    }

    private fun getPriseForSubscribe() {
        // Owned purchases are refreshed first, then subscription and one-time listings are
        // requested separately, and each response is merged on its own, so their arrival order
        // does not matter.
        bp.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
            override fun onPurchasesSuccess() {
                bp.getSubscriptionsListingDetailsAsync(mAvailableProducts, object : BillingProcessor.ISkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                        updateSkuDetails(products)
                    }

                    override fun onSkuDetailsError(error: String?) {
                        Log.e("onSkuDetailsError", error.toString())
                    }
                })
                bp.getPurchaseListingDetailsAsync(mAvailableProducts, object : BillingProcessor.ISkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                        updateSkuDetails(products)
                    }

                    override fun onSkuDetailsError(error: String?) {
                        Log.e("onSkuDetailsError", error.toString())
                    }
                })

            }

            override fun onPurchasesError() {
                Log.e("onPurchasesError", "onPurchasesError: ")
            }
        })

    }

    /**
     * A null list shows a toast and leaves the existing map as it is.
     */
    private fun updateSkuDetails(details: List<SkuDetails>?) {
        if (details != null) {
            val map = hashMapOf<String, SkuDetails>()
            // With duplicate productIds, the later entry wins, and plus lets new entries replace
            // existing ones with the same key.
            details.forEach { map[it.productId] = it }
            skuDetails.value = skuDetails.value?.plus(map)
        } else {
            Toast.makeText(activity,R.string.billing_failed_to_load_prices,
                    Toast.LENGTH_LONG).show()
        }
    }
//endregion

//region Start purchase

    private fun startSubscription(sku: String) {

        // Both conditions must hold; the public wrappers already check readyToPurchase, and this
        // also requires the processor to report it is initialized.
        if (!readyToPurchase || !bp.isInitialized) {
            return
        }
        // The subscription flow is launched only when the library reports subscription-update
        // support; otherwise a toast is shown.
        if (bp.isSubscriptionUpdateSupported) {
            bp.subscribe(activity, sku)
        } else {
            Toast.makeText(activity,R.string.billing_unavailable_error_message, Toast.LENGTH_LONG).show()
        }
    }

    private fun remuveSubscription(sku: String) {

        if (!readyToPurchase || !bp.isInitialized) {
            return
        }
        if (bp.isSubscriptionUpdateSupported) {
            bp.subscribe(activity, sku)
        } else {
            Toast.makeText(activity,R.string.billing_unavailable_error_message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Every public start method goes through bp.subscribe, including the one-time donate product.
     */
    fun startSubscription(purchaseId: PurchaseId) {
        if (readyToPurchase) startSubscription(purchaseId.id)
    }

    fun startMonthlySubscription() {
        if (readyToPurchase) startSubscription(productMonth)
    }

    fun startAnnualSubscription() {
        if (readyToPurchase) startSubscription(productYear)
    }

    fun startDonate() {
        if (readyToPurchase) startSubscription(donate)
    }

    fun startDonateMonth() {
        if (readyToPurchase) startSubscription(donateMonth)
    }
//endregion

//region Products price
    fun subscriptionMonthPrice(): String {
        val details = skuDetails.value?.get(productMonth)
        // If the product has no loaded details, both parts are null, so the result is the text
        // "null null".
        return "${details?.currency} ${details?.priceValue}"
    }

    fun subscriptionYearPrice(): String {
        val details = skuDetails.value?.get(productYear)
        return "${details?.currency} ${details?.priceValue}"
    }
    fun donateOneTimePrice(): String {
        val details = skuDetails.value?.get(donate)
        return "${details?.currency} ${details?.priceValue}"
    }

    fun donateMonthPrice(): String {
        val details = skuDetails.value?.get(donateMonth)
        return "${details?.currency} ${details?.priceValue}"
    }

    fun getPrice(purchaseId: PurchaseId): String {
        val details = skuDetails.value?.get(purchaseId.id)
        return "${details?.currency} ${details?.priceValue}"
    }


    /**
     * Each id is a product id sent to the billing library; DISABLE_ADS maps to "donate_year", so
     * every ad-related check queries that product.
     */
    enum class PurchaseId(val id: String) {
        PRODUCT_MONTH( "month"),
        PRODUCT_YEAR( "year"),
        DONATE( "donate"),
        DONATE_MONTH( "donate_month"),
        DISABLE_ADS( "donate_year"),
        CHALLENGE_MONTH("challenge_month"),
        CHALLENGE_YEAR("challenge_year")
    }

//endregion

    private fun getSkuList() = PurchaseId.values().map { it.id }

}
