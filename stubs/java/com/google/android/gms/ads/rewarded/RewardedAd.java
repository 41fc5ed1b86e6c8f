package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stands in for the ads SDK's RewardedAd, replacing play-services-ads 19.0.1's class of that name
 * with the newer API (RewardedAd.load, show with OnUserEarnedRewardListener) and the older members
 * the tree also calls (constructor, loadAd, isLoaded, show with RewardedAdCallback). No ad service
 * is reachable without Google Play: every load reports "no fill", no ad is ever loaded, and so no
 * reward is ever earned through the stand-in.
 */
public class RewardedAd {
    static final String DOMAIN = "com.google.android.gms.ads";

    private FullScreenContentCallback fullScreenContentCallback;

    public RewardedAd(Context context, String adUnitId) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        LoadAdError.deliver(() -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public final void loadAd(AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        LoadAdError.deliver(() -> loadCallback.onRewardedAdFailedToLoad(LoadAdError.noFill()));
    }

    public final boolean isLoaded() {
        return false;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Nothing is loaded, so the ad cannot show: the content callback hears why. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad is not ready.", DOMAIN));
        }
    }

    /** Nothing is loaded, so the ad cannot show. */
    public final void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
    }
}
