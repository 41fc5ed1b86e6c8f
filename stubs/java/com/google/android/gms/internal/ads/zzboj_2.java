package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name (the JavaScript engine exception; 19.0.1 uses the name zzboj for something else).
 */
public class zzboj_2 extends Exception {
	public zzboj_2(final String message) {
		super(message);
	}
}
