package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's codec score provider under its shrunk name:
 * d_5 scores a codec (ze2).
 */
public interface kf2 {
	int d_5(Object codec);
}
