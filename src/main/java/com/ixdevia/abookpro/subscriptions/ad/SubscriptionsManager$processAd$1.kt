/*
 * Receives the outcome of an interstitial load for the manager. Each outcome moves onto the
 * activity's lifecycleScope before it touches manager.adLoading and onResult. A loaded ad gets its
 * full-screen callbacks attached and is shown only while the activity is alive.
 */
package com.ixdevia.abookpro.subscriptions.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import androidx.lifecycle.lifecycleScope
import com.ixdevia.abookpro.common.ad.AdsManager as SubscriptionsManager
import kotlinx.coroutines.launch

/**
 * Load failure, dismissal and show failure all clear adLoading and report true, so the caller
 * continues whether or not the ad was seen.
 */
class AdLoadCallback(val manager: SubscriptionsManager, private val onResult: (Boolean) -> Unit) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // lifecycleScope runs the update on the main thread and drops it once the activity is
        // destroyed.
        manager.activity.lifecycleScope.launch {
            manager.adLoading.value = false
            onResult(true)
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        ad.apply {
            // The callback is attached before show so that neither a dismissal nor a show failure
            // can be missed.
            setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    manager.activity.lifecycleScope.launch {
                        manager.adLoading.value = false
                        onResult(true)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    manager.activity.lifecycleScope.launch {
                        manager.adLoading.value = false
                        onResult(true)
                    }
                }
            })

            // When the activity is already destroyed, nothing is shown, so neither content
            // callback above runs for this ad.
            if (!manager.activity.isDestroyed) {
                show(manager.activity)
            }
        }
    }
}
