package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK listener under its shrunk name: told a value (c) or a reset (r).
 */
public interface wk0 {
	void c(Object value);

	void r();
}
