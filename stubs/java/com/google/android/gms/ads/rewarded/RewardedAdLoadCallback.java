package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stands in for the ads SDK's RewardedAdLoadCallback, replacing play-services-ads 19.0.1's class of
 * that name: the newer callbacks (onAdLoaded/onAdFailedToLoad, for RewardedAd.load) and the older
 * ones (onRewardedAdLoaded/onRewardedAdFailedToLoad, for RewardedAd#loadAd) that the tree's callers
 * override.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
    }
}
