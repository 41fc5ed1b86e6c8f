package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for an ads SDK task runner under its shrunk name: the executor {@link #a} its chained
 * tasks run on, and {@link #d}, set while a run is under way.
 */
public class gd0 {

	public final Executor a;
	public boolean d;

	public gd0(final Executor a) {
		this.a = a;
	}
}
