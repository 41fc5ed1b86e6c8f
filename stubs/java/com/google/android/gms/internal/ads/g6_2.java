package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's PS duration reader under its shrunk name:
 * reads a pack header's system clock reference.
 */
public final class g6_2 {

	/**
	 * The 33-bit SCR of the pack header at the buffer's position (the buffer's position stays), or
	 * Long.MIN_VALUE + 1 when fewer than 9 bytes are left or the marker bits are wrong.
	 */
	public static long a(final xf1 buffer) {
		final int position = buffer.b;
		if (buffer.c - position < 9) {
			return -9223372036854775807L;
		}
		final byte[] s = new byte[9];
		System.arraycopy(buffer.a, position, s, 0, 9);
		if ((s[0] & 0xC4) != 0x44 || (s[2] & 0x04) != 0x04 || (s[4] & 0x04) != 0x04 || (s[5] & 0x01) != 0x01
				|| (s[8] & 0x03) != 0x03) {
			return -9223372036854775807L;
		}
		return ((s[0] & 0x38L) >> 3) << 30 | (s[0] & 0x03L) << 28 | (s[1] & 0xFFL) << 20 | ((s[2] & 0xF8L) >> 3) << 15
				| (s[2] & 0x03L) << 13 | (s[3] & 0xFFL) << 5 | (s[4] & 0xF8L) >> 3;
	}
}
