package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's media player listener (app.api.client.DispatchRunnable kind 1; the
 * served SDK has no such name): a is the player it reports to.
 */
public class ja2 {
	public final ma2 a;

	public ja2(final ma2 player) {
		this.a = player;
	}
}
