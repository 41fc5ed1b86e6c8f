package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's audio sink under its shrunk name: built from a
 * qd2 builder.
 */
public class yd2 {

	public final qd2 builder;

	public yd2(final qd2 builder) {
		this.builder = builder;
	}
}
