package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's extractor input under its shrunk name: input
 * over a byte array, with its length {@link #c} and read position {@link #d}.
 */
public class e0_2 {

	private final byte[] data;

	/** The input's length. */
	public long c;

	/** The read position. */
	public long d;

	public e0_2(final byte[] data, final long position) {
		this.data = data;
		this.c = data.length;
		this.d = position;
	}

	/**
	 * Copies length bytes from the read position into target at offset, without moving the read
	 * position. Returns false when allowEndOfInput is set and the input ends first.
	 */
	public boolean F(final byte[] target, final int offset, final int length, final boolean allowEndOfInput) {
		if (d + length > c) {
			if (allowEndOfInput) {
				return false;
			}
			throw new IndexOutOfBoundsException("Peek past the end of input");
		}
		System.arraycopy(data, (int) d, target, offset, length);
		return true;
	}
}
