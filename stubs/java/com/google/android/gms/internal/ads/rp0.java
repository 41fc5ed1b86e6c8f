package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback under its shrunk name: its state {@link #s} (whose {@link
 * State#a} is copied in from the owner) and a, which runs it.
 */
public class rp0 {

	public static final class State {
		public Object a;
	}

	public final State s = new State();
	private final Runnable action;

	public rp0(final Runnable action) {
		this.action = action;
	}

	public void a() {
		action.run();
	}
}
