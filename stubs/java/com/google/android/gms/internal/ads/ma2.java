package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK constants holder under its shrunk name.
 */
public final class ma2 {

	public static final int U = 0;
}
