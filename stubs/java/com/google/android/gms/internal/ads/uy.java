package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stand-in for the ads SDK's rewarded-load result callback sent with a request to the ad service:
 * the caller's load callback and the loader the request came from.
 */
public final class uy {

	public final RewardedAdLoadCallback a;
	public final vy b;

	public uy(final RewardedAdLoadCallback loadCallback, final vy loader) {
		this.a = loadCallback;
		this.b = loader;
	}
}
