package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK exception under its shrunk name: a remote call's failure, with its cause.
 */
public class zzfev extends Exception {

	public zzfev(final Throwable cause) {
		super(cause);
	}
}
