package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's bundled media player's utilities under their shrunk name.
 */
public final class dl1 {

	public static final byte[] f = new byte[0];
}
