package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

/**
 * Stands in for the ads SDK's RewardedAdCallback, replacing play-services-ads 19.0.1's class of that
 * name: its members and error codes, and the newer {@link #onRewardedAdFailedToShow(AdError)} that
 * the tree's callbacks override. A failure reported by code reaches the newer callback too.
 */
public abstract class RewardedAdCallback {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_NOT_READY = 2;
    public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
        onRewardedAdFailedToShow(new AdError(errorCode, "Ad failed to show.", RewardedAd.DOMAIN));
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
