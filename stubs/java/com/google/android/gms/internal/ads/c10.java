package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ads SDK logger.
 */
public final class c10 {

	private static final String TAG = "Ads";

	public static void b(final String message) {
		Log.d(TAG, message);
	}

	public static void i(final String message, final Throwable error) {
		Log.w(TAG, message, error);
	}

	public static void e(final String message, final Throwable error) {
		Log.e(TAG, message, error);
	}
}
