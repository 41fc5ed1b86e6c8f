package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: a future callback, told the result (c) or the failure (j).
 */
public interface sq1 {
	void c(Object result);

	void j(Throwable error);
}
