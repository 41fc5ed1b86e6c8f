package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's timestamp search result (a binary-search
 * seeker's answer) under its shrunk name: a type (-2 overestimated, -1 underestimated, 0 found,
 * -3 none in range), the timestamp to update and the byte position to update.
 */
public final class a0_2 {

	/** No timestamp lies in the searched range. */
	public static final a0_2 d = new a0_2(-3, -9223372036854775807L, -1L);

	public final int type;
	public final long timestampToUpdate;
	public final long bytePositionToUpdate;

	public a0_2(final int type, final long timestampToUpdate, final long bytePositionToUpdate) {
		this.type = type;
		this.timestampToUpdate = timestampToUpdate;
		this.bytePositionToUpdate = bytePositionToUpdate;
	}

	/** The target was found at this byte position. */
	public static a0_2 a(final long bytePosition) {
		return new a0_2(0, -9223372036854775807L, bytePosition);
	}
}
