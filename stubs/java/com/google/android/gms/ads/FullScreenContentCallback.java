package com.google.android.gms.ads;

/**
 * Stands in for the newer ads SDK's FullScreenContentCallback (not in play-services-ads 19.0.1):
 * what a full-screen ad reports when it is dismissed or cannot be shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
