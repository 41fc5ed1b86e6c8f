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
 * is reachable without Google Play, so RewardedAd.load hands back a plain ad that, once shown, runs
 * to its end at once: the user earns its reward and the ad closes. The older loadAd still reports
 * "no fill".
 */
public class RewardedAd {
    static final String DOMAIN = "com.google.android.gms.ads";

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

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
        RewardedAd ad = new RewardedAd(context, adUnitId);
        LoadAdError.deliver(() -> loadCallback.onAdLoaded(ad));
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

    /**
     * The ad is watched to its end: the listener hears the earned reward (one unit), then the
     * content callback hears that the ad was dismissed. A second show of the same ad fails, as an
     * ad shows once.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
            }
            return;
        }
        shown = true;
        listener.onUserEarnedReward(new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        });
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Nothing is loaded, so the ad cannot show. */
    public final void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
    }
}
