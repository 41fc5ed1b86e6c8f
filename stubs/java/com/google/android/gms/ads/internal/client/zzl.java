package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's ad request parcel under the name the shrinker left it: U is the request's
 * tag, which a trace of the request is tagged with when it matches the configured pattern
 * (androidx.compose.foundation.gestures.n_2).
 */
public final class zzl {

	public final String U;

	public zzl(final String U) {
		this.U = U;
	}
}
