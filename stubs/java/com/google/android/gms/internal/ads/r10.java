package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type under its shrunk name: a receiver handed a result value.
 */
public interface r10 {
	void d(Object result);
}
