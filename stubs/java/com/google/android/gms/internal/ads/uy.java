package com.google.android.gms.internal.ads;

/**
 * Stand-in for the service callback of one rewarded load: hands the loaded ad to the app's
 * load callback.
 */
public final class uy {

	private final dt0 callback;
	private final vy ad;

	public uy(final dt0 callback, final vy ad) {
		this.callback = callback;
		this.ad = ad;
	}

	public void onLoaded() {
		callback.onAdLoaded(ad);
	}
}
