package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal type of the ads SDK (app.ads.SwitchRunnable kind 1): an object with a
 * busy flag, d, that a posted task clears; a is the executor its chained tasks run on
 * (app.util2.SwitchingAdapter kind 3).
 */
public class gd0 {
	public volatile boolean d;

	public Executor a;
}
