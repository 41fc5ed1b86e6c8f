package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's trace of an ad request under the name the shrinker left it: d() starts
 * it and b records the request's code. lg1 keeps one, yg1 keeps none.
 */
public interface kg1 {

	void d();

	void b(int code);
}
