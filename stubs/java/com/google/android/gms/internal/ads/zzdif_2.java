package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK adapter exception (zzdif, a name play-services-ads 19.0.1 gives an
 * unrelated class): a failure to show a mediated ad, with its cause.
 */
public class zzdif_2 extends Exception {

	public zzdif_2(final Throwable cause) {
		super(cause);
	}
}
