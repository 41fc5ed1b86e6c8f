package com.ixdevia.abookpro.subscriptions.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.ads.c4_2

/**
 * Load failure, dismissal and show failure all clear isAdInProgress and report true, so the caller
 * continues whether or not the ad was seen.
 */
class AdLoadCallback(val manager: SubscriptionsManager, private val onResult: (Boolean) -> Unit) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        c4_2.o(manager.activity).c {
            manager.isAdInProgress.value = false
            onResult(true)
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        ad.apply {
            // Set before show so dismissal and show failures reach this callback.
            setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    c4_2.o(manager.activity).c {
                        manager.isAdInProgress.value = false
                        onResult(true)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    c4_2.o(manager.activity).c {
                        manager.isAdInProgress.value = false
                        onResult(true)
                    }
                }
            })

            // The activity may have been destroyed while the ad was loading.
            if (!manager.activity.isDestroyed) {
                show(manager.activity)
            }
        }
    }
}
