package com.google.android.gms.internal.ads;

import android.os.SystemClock;

/**
 * Stand-in for an internal type of the ads SDK's media player (app.api.client.DispatchRunnable kind
 * 1; the served SDK has no such name): the info an event is recorded with, a its time.
 */
public final class bc2 {
	public final long a = SystemClock.elapsedRealtime();
}
