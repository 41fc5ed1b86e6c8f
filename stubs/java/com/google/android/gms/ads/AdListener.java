package com.google.android.gms.ads;

/**
 * Stands in for the ads SDK's AdListener, replacing play-services-ads 19.0.1's class of that name:
 * its members, which 19.0.1's ad views call, and the newer {@link #onAdFailedToLoad(LoadAdError)}
 * that the tree's listeners override. A failure reported by code reaches the newer callback too.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
        onAdFailedToLoad(new LoadAdError(errorCode, "Ad failed to load.", LoadAdError.DOMAIN, null, null));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
