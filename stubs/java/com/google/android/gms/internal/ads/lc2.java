package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's media event collector (app.api.client.DispatchRunnable kind 1; the
 * served SDK has no such name): E() makes the info for a new event, B records an event under its
 * code, in the order they come.
 */
public final class lc2 {
	public final List<Object[]> recorded = new ArrayList<>();

	public bc2 E() {
		return new bc2();
	}

	public synchronized void B(final bc2 info, final int code, final og0 event) {
		recorded.add(new Object[] {info, code, event});
	}
}
