/*
 * Exposes the billing manager's SKU details to the dialog and, on a subscribe tap, logs an
 * analytics event and then starts that subscription.
 */
package com.garvedex.abook.presentation.addialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.anjlab.android.iab.v3.SkuDetails
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.BillingManager.PurchaseId

class AdDialogViewModel(
    private val billingManager: BillingManager,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Returns the manager's own LiveData rather than a copy, so the dialog sees every update the
     * manager posts.
     */
    fun getSubscribers(): MutableLiveData<Map<String, SkuDetails>> = billingManager.skuDetails

    fun subscribe(id: PurchaseId) {
        // The event is reported before billing starts, so it is logged even if the purchase is
        // cancelled or fails.
        onSubscribeClicked()
        billingManager.startSubscription(id)
    }

    fun onSubscribeClicked() {
        analytics.reportEvent("SUBSCRIBE_IN_DIALOG")
    }
}
