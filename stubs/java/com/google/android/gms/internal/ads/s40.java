package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK ad view under its shrunk name: destroy releases it.
 */
public interface s40 {
	void destroy();
}
