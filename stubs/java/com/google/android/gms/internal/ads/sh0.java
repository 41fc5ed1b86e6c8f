package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type under its shrunk name: an action applied to a listener.
 */
public interface sh0 {
	void d(Object listener);
}
