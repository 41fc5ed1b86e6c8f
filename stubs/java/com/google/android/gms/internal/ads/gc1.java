package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: turns a request into its result holder.
 */
public interface gc1 {
	if0 a(fc1 request);
}
