package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's extractor output under its shrunk name: x
 * gives the output of a track, v ends the tracks, w takes the seek map.
 */
public interface l0_2 {
	f1_2 x(int id, int type);

	void v();

	void w(a1_2 seekMap);
}
