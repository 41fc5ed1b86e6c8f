package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's timestamp seeker (the part of a binary-search
 * seeker that scans a stretch of input for a timestamp) under its shrunk name.
 */
public interface b0_2 {

	a0_2 a(e0_2 input, long targetTimestamp);

	/** Called once the seek has finished. */
	void b();
}
