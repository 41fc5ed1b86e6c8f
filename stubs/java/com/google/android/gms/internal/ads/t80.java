package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: a receiver of a value (g, or h for an ad's info).
 */
public interface t80 {
	void g(Object value);

	void h(Object value);
}
