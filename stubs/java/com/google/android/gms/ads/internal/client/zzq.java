package com.google.android.gms.ads.internal.client;

import android.content.Context;
import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size parcel for several sizes, which 19.0.1 does not
 * have under this name: the sizes an ad may take, in order.
 */
public class zzq {

	public final AdSize[] sizes;

	public zzq(final Context context, final AdSize[] sizes) {
		this.sizes = sizes;
	}
}
