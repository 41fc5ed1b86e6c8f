/*
 * Loads an interstitial ad for one activity and shows it as soon as loading completes. The caller
 * starts this with loadInterstitialAd, passing a listener. That listener's onFinish runs when the
 * ad fails to load or is closed, so the caller can continue in either case.
 */
package com.garvedex.abook.presentation.ads

import android.app.Activity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError

class InterstitialAdManager(private val activity: Activity) {
    private val interstitialAd: InterstitialAd = InterstitialAd(activity)
    private var interstitialAdListener: InterstitialAdListener? = null

    init {
        interstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        interstitialAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                interstitialAdListener?.let { it.onFinish() }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                interstitialAdListener?.let { it.onFinish() }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

                // Showing happens right after loading, so callers have no separate show step.
                if (interstitialAd.isLoaded) interstitialAd.show()

            }
        }
    }

    fun loadInterstitialAd(interstitialAdListener: InterstitialAdListener) {
        // This replaces any earlier listener, so only the latest one receives onFinish.
        this.interstitialAdListener = interstitialAdListener
        interstitialAd.loadAd(AdRequest.Builder().build())
    }



}
