package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's rewarded-ad loader (ads.RewardedAd, ads.LoadTask): the context and ad
 * unit a load is for, and the remote ad service it is sent to. Without Google Play there is no ad
 * service to bind, so {@link #a} stays null and a load is not sent.
 */
public final class vy {

	public final fy a;
	public final Context b;
	public final String c;

	public vy(final Context context, final String adUnitId) {
		this.b = context.getApplicationContext();
		this.c = adUnitId;
		this.a = null;
	}
}
