package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for an ads SDK chain step under its shrunk name: once the previous step of the gd0's
 * chain is done, the step's own task {@code task} follows.
 */
public final class fd0 implements AsyncFunction<Object, Object> {

	private final gd0 owner;
	private final sq1 callback;
	private final ListenableFuture<Object> task;

	@SuppressWarnings("unchecked")
	public fd0(final gd0 owner, final sq1 callback, final ListenableFuture<?> task) {
		this.owner = owner;
		this.callback = callback;
		this.task = (ListenableFuture<Object>) task;
	}

	@Override
	public ListenableFuture<Object> apply(final Object previous) {
		return task;
	}
}
