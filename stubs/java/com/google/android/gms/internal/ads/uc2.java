package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's audio capabilities under its shrunk name:
 * {@link #b}, the default ones (stereo PCM).
 */
public final class uc2 {

	public static final uc2 b = new uc2(new int[] {2}, 8);

	public final int[] encodings;
	public final int maxChannelCount;

	public uc2(final int[] encodings, final int maxChannelCount) {
		this.encodings = encodings;
		this.maxChannelCount = maxChannelCount;
	}
}
