package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: owns the listener (d) that
 * app.ads.SwitchRunnable (kind 5) reports an error to.
 */
public class nc1 {

	public interface Listener {
		void B(de1 error);
	}

	public final Listener d;

	public nc1(final Listener listener) {
		this.d = listener;
	}
}
