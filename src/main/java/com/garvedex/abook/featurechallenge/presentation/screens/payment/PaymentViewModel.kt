/*
 * Implements the payment view model by delegating every call. Navigation and ads go to the router,
 * the price list and starting a subscription go to the billing manager, and the saved auth token
 * is read from settings once payment is approved. It has no fields beyond these three
 * dependencies.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.payment

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.featurechallenge.ChallengeBillingManager
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class PaymentViewModel(private val router: PaymentContract.Router,
                       private val billingManager: ChallengeBillingManager,
                       private val pref: AppSharedSettings) : PaymentContract.ViewModel, BaseViewModelImpl() {


    override fun onPaymentAproved() {
        // authToken may be null, and the router's showRegistrationFragment accepts a nullable
        // token.
        router.showRegistrationFragment(pref.authToken)
    }

    override fun onBackClick() {
        router.onBack()
    }

    /**
     * Hands out the billing manager's own stream, so every observer sees the same price updates.
     */
    override fun receivePriceList() = billingManager.onPriceListRecieved

    override fun onSubscribeClick(productId: String) {
        billingManager.startSubscription(productId)
    }

    override fun showAds() = router.showAds()

    override fun initAds(loadCallBack: (Boolean) -> Unit) = router.initAds(loadCallBack)
}
