package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.SystemClock;

/**
 * Stand-in for the ads SDK's kept trace of an ad request under the name the shrinker left it: the ad
 * format, when d() started it and the code b recorded.
 */
public final class lg1 implements kg1 {

	public final Context context;
	public final int format;
	public long startedAt = -1L;
	public int code;

	public lg1(final Context context, final int format) {
		this.context = context;
		this.format = format;
	}

	@Override
	public void d() {
		startedAt = SystemClock.elapsedRealtime();
	}

	@Override
	public void b(final int code) {
		this.code = code;
	}
}
