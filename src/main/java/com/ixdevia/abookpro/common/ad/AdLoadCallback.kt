/*
 * Shows a rewarded ad on the AdsManager's activity as soon as it loads, and clears the manager's
 * adLoading flag on both load outcomes.
 */
package com.ixdevia.abookpro.common.ad

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.Logger

class AdLoadCallback(
    val adsManager: AdsManager,
    val adsCallback: AdsManager.RewardCallback
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        adsManager.adLoading.value = false
        ad.show(adsManager.activity) {
            // Runs only when the user earns the reward.
            adsCallback.onRewardEarned()
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.i("SubscriptionsManager")
        Logger.d("onAdFailedToLoad ${adError.message} ${adError.code} ${adError.domain} ${adError.responseInfo}")
        // On failure nothing is retried and the reward callback is never called.
        adsManager.adLoading.value = false
    }
}
