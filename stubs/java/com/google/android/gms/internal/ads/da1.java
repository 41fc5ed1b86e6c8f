package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: a task app.ads.SwitchRunnable
 * (kind 3) runs.
 */
public interface da1 {
	void o();
}
