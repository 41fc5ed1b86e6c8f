package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: a receiver of a value.
 */
public interface t80 {
	void g(Object value);
}
