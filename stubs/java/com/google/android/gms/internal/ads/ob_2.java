package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK runnable under its shrunk name: kind 1 tells the callback that a chain
 * with no task is done, with no value.
 */
public final class ob_2 implements Runnable {

	private final sq1 callback;
	private final int kind;

	public ob_2(final sq1 callback, final int kind) {
		this.callback = callback;
		this.kind = kind;
	}

	@Override
	public void run() {
		callback.c(null);
	}
}
