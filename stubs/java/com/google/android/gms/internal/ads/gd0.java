package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: holds a pending flag (d) that
 * app.ads.SwitchRunnable (kind 1) clears.
 */
public class gd0 {
	public boolean d;
}
