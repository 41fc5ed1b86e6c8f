package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal type of the ads SDK (app.ads.SwitchRunnable kind 1): an object with a
 * busy flag, d, that a posted task clears.
 */
public class gd0 {
	public volatile boolean d;
}
