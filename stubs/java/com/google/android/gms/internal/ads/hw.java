package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's internal error reporter (ads.LoadTask): c(context) gives the one for
 * the process; a logs an error caught at the named place.
 */
public final class hw {
	private static hw instance;

	private hw() {
	}

	public static synchronized hw c(final Context context) {
		if (instance == null) {
			instance = new hw();
		}
		return instance;
	}

	public void a(final String place, final Throwable error) {
		Log.e("Ads", place, error);
	}
}
