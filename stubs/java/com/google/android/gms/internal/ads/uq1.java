package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: futures helpers.
 */
public final class uq1 {
	public static <T> com.google.common.util.concurrent.ListenableFuture<T> K(final T value) {
		return com.google.common.util.concurrent.Futures.immediateFuture(value);
	}
}
