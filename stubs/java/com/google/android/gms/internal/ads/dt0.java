package com.google.android.gms.internal.ads;

import ads.RewardedAd;

/**
 * Stand-in for the rewarded-ad load callback.
 */
public abstract class dt0 {

	public abstract void onAdLoaded(RewardedAd ad);
}
