package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type under its shrunk name: an action applied to a listener (d).
 */
public interface mi0 {
	void d(Object listener);
}
