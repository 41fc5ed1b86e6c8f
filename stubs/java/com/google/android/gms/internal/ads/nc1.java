package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for an internal type of the ads SDK (app.ads.SwitchRunnable kind 5): the owner of a
 * load's listener, d, which B tells of an error.
 */
public class nc1 {
	public final Listener d;

	public nc1(final Listener listener) {
		this.d = listener;
	}

	/** Told of a failed load. */
	public interface Listener {
		void B(AdError error);
	}
}
