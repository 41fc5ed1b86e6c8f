package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's parsable byte array under its shrunk name:
 * data {@link #a}, read position {@link #b} and limit {@link #c}.
 */
public final class xf1 {

	public byte[] a = new byte[0];
	public int b;
	public int c;

	/** Resets to an array of at least limit bytes, position 0. */
	public void b(final int limit) {
		if (a.length < limit) {
			a = new byte[limit];
		}
		c(a, limit);
	}

	/** Resets to data with this limit, position 0. */
	public void c(final byte[] data, final int limit) {
		a = data;
		c = limit;
		b = 0;
	}

	public void e(final int position) {
		if (position < 0 || position > c) {
			throw new IllegalArgumentException();
		}
		b = position;
	}

	public void f(final int bytes) {
		e(b + bytes);
	}

	public int l() {
		return a[b++] & 0xFF;
	}

	public int o() {
		final int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
		b += 2;
		return value;
	}
}
