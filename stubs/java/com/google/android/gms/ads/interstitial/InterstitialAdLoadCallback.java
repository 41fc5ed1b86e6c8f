package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stands in for the newer ads SDK's InterstitialAdLoadCallback (not in play-services-ads 19.0.1):
 * receives the loaded ad or the reason the load failed.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
