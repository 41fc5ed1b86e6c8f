/*
 * Declares the payment screen's two sides: the view model receives the fragment's events and
 * exposes the price list, and the router handles navigation and ads. The view model's showAds and
 * initAds have the same shapes as the router's, so an implementation can pass them straight
 * through.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.payment

import androidx.lifecycle.LiveData

import com.anjlab.android.iab.v3.SkuDetails
import com.garvedex.core.presentation.fragment.BaseViewModel

interface PaymentContract {

    interface ViewModel : BaseViewModel {
        fun onPaymentAproved()
        fun onBackClick()
        fun receivePriceList(): LiveData<List<SkuDetails>>
        fun onSubscribeClick(productId: String)
        fun showAds()
        fun initAds(loadCallBack: (Boolean) -> Unit)
    }

    interface Router {
        fun showRegistrationFragment(token: String?)
        fun onBack()
        fun showAds()
        fun initAds(loadCallBack: (Boolean) -> Unit)
    }

}
