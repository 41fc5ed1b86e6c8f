package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: a callback handed one value (d), or told that none will come (r).
 */
public interface q10 {
	void d(Object value);

	void r();
}
