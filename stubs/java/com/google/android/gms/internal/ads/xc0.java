package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK resource holder under its shrunk name: the value {@link #f} and a, which
 * runs its action.
 */
public class xc0 {

	public Object f;
	private final Runnable action;

	public xc0(final Object f, final Runnable action) {
		this.f = f;
		this.action = action;
	}

	public void a() {
		action.run();
	}
}
