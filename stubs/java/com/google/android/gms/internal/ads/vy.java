package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ads.RewardedAd;
import adcore.AdMetadata;

/**
 * Stand-in for the rewarded ad of one ad unit. There is no remote ad service: the local service
 * {@link #a} loads every request at once, and showing the ad completes at once.
 */
public final class vy extends RewardedAd {

	public final fy a;
	public final Context b;
	public final String unitId;

	public vy(final Context context, final String unitId) {
		this.b = context;
		this.unitId = unitId;
		this.a = (request, callback) -> callback.onLoaded();
	}

	@Override
	public AdMetadata getAdMetadata() {
		final Bundle values = new Bundle();
		values.putString("ad_unit_id", unitId);
		return new AdMetadata(values);
	}

	@Override
	public void show(final Activity activity) {
		// Nothing to display: the ad is complete once shown.
	}
}
