package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's PS stream helper under its shrunk name.
 */
public final class f6_2 {

	/** The big-endian 4-byte value at position. */
	public static int e(final byte[] data, final int position) {
		return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8
				| (data[position + 3] & 0xFF);
	}
}
