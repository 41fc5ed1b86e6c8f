package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Play Billing's logger under a shrunk name billing 7.1.1 does not have.
 */
public final class d_2 {

	public static void g(final String tag, final String message, final Throwable error) {
		Log.w(tag, message, error);
	}
}
