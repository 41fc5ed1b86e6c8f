package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK consumer under the name the shrinker left it: d takes a value.
 */
public interface mw1 {
	void d(Object o);
}
