package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's media player (app.api.client.DispatchRunnable kind 1; the served SDK
 * has no such name): p is its event collector; U a static value the dispatch reads (and does not use).
 */
public class ma2 {
	public static int U;

	public final lc2 p = new lc2();
}
