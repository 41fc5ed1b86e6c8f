package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK cache under its shrunk name, built with its initial size; no member is
 * called.
 */
public class cj {

	public final int size;

	public cj(final int size) {
		this.size = size;
	}
}
