/*
 * Builds Google Mobile Ads callback objects that forward rewarded-ad load and show events to an
 * AdsListener. The rewarded show callback remembers the last earned reward between open and close.
 * When a reward is earned, the listener therefore hears onAdRewarded twice: once with the item
 * when it is earned, and again with the same item on close. The interstitial listener only
 * delegates each event to the base AdListener.
 */
package com.garvedex.abook.core.utils

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

fun getRewardedAdCallback(adsListener:AdsListener): RewardedAdCallback {
    return object : RewardedAdCallback() {
        /**
         * Holds the reward earned during the current showing, so onRewardedAdClosed can report it.
         */
        private var reward: RewardItem? = null
        override fun onUserEarnedReward(item: RewardItem) {
            reward = item
            adsListener.onAdRewarded(item)
        }

        override fun onRewardedAdFailedToShow(adError: AdError?) {
            adsListener.onAdRewardFailed(adError)
        }
        override fun onRewardedAdClosed() {
            // A null reward here means nothing was earned since the ad opened, so listeners must
            // handle null as "closed without reward".
            adsListener.onAdRewarded(reward)
        }
        override fun onRewardedAdOpened() {
            // Cleared on open so a reward from an earlier showing is not reported again when this
            // one closes.
            reward = null
        }
    }
}

fun getRewardedAdLoadCallback(adsListener: AdsListener) : RewardedAdLoadCallback {
    return object : RewardedAdLoadCallback() {
        override fun onRewardedAdFailedToLoad(adError: LoadAdError?) {
            adsListener.onAdLoadFailed(adError)
        }

        override fun onRewardedAdLoaded() {
            adsListener.onAdLoaded()
        }
    }
}

fun getInterstitialAdCallback() : AdListener {
    return object : AdListener() {
        override fun onAdImpression() {
            super.onAdImpression()
        }

        override fun onAdLeftApplication() {
            super.onAdLeftApplication()
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }

        override fun onAdFailedToLoad(p0: LoadAdError?) {
            super.onAdFailedToLoad(p0)
        }

        override fun onAdClosed() {
            super.onAdClosed()
        }

        override fun onAdOpened() {
            super.onAdOpened()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
        }

    }
}
