package com.ixdevia.abookpro.common.ad

import adserror.AdLoadError
import listeners.CallbackAdapter
import logging.Logger
import rewarded.RewardedAdHandle
import rewarded.RewardedLoadCallback

class AdLoadCallback(
    val adsManager: AdsManager,
    val adsCallback: AdsManager.RewardCallback
) : RewardedLoadCallback() {
    override fun onAdLoaded(ad: RewardedAdHandle) {
        // adLoading is cleared on both success and failure, so a finished load never leaves the
        // flag set.
        adsManager.adLoading.value = false
        ad.show(
            adsManager.activity,
            CallbackAdapter(adsCallback, 7)
        )
    }

    /**
     * Failure is only logged; no retry happens here.
     */
    override fun onAdLoadFailed(adError: AdLoadError) {
        Logger.i("SubscriptionsManager")
        Logger.d("onAdFailedToLoad ${adError.message} ${adError.code} ${adError.domain} ${adError.responseInfo}")
        adsManager.adLoading.value = false
    }
}
