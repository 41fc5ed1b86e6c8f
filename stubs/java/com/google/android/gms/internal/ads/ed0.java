package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for an ads SDK fallback under its shrunk name: kind 0 turns a failed step of a gd0 chain
 * into an empty result, so the next step still runs.
 */
public final class ed0 implements AsyncFunction<Throwable, Object> {

	private final sq1 callback;
	private final int kind;

	public ed0(final sq1 callback, final int kind) {
		this.callback = callback;
		this.kind = kind;
	}

	@Override
	public ListenableFuture<Object> apply(final Throwable error) {
		return Futures.immediateFuture(null);
	}
}
