package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's media event dispatcher (app.api.client.DispatchRunnable kind 1; the
 * served SDK has no such name): b is the listener it dispatches to (a ja2).
 */
public class p_2 {
	public final Object b;

	public p_2(final ja2 listener) {
		this.b = listener;
	}
}
