package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: the source an ads client
 * (wr) is built with. a() tells whether ad request traces may be kept (n_2 of
 * androidx.compose.foundation.gestures asks before it starts one); without a server configuration
 * none is kept.
 */
public class rg1 {

	public static boolean a() {
		return false;
	}
}
