package com.google.android.gms.internal.ads;

import androidx.media3.common.util.TimestampAdjuster;

/**
 * Stand-in for the ads SDK's bundled media player's timestamp adjuster under its shrunk name; it
 * adjusts through Media3's public TimestampAdjuster.
 */
public final class gk1 {

	private final TimestampAdjuster adjuster;

	public gk1(final long firstSampleTimestampUs) {
		adjuster = new TimestampAdjuster(firstSampleTimestampUs);
	}

	/** A 90 kHz MPEG timestamp as adjusted microseconds. */
	public long b(final long pts90Khz) {
		return adjuster.adjustTsTimestamp(pts90Khz);
	}
}
