package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for the ads SDK's internal error helper (app.ads.SwitchRunnable kind 5): d makes the
 * error for a code, with the message and the cause if given.
 */
public final class de1 {
	private de1() {
	}

	public static AdError d(final int code, final String message, final AdError cause) {
		return new AdError(code, message != null ? message : "Internal error.", "com.google.android.gms.ads", cause);
	}
}
