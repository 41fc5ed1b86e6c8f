package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's codec info under its shrunk name: the codec's
 * name {@link #a}.
 */
public class ze2 {

	public final String a;

	public ze2(final String a) {
		this.a = a;
	}
}
