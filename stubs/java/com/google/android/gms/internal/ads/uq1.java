package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/**
 * Stand-in for an internal type of the Google Mobile Ads SDK that 19.0.1 does not have under this
 * name: futures helpers.
 */
public final class uq1 {
	public static <T> com.google.common.util.concurrent.ListenableFuture<T> K(final T value) {
		return com.google.common.util.concurrent.Futures.immediateFuture(value);
	}

	/** The future, or the fallback's future when it fails with exceptionType. */
	public static <V, X extends Throwable> ListenableFuture<V> J(final ListenableFuture<? extends V> input,
			final Class<X> exceptionType, final AsyncFunction<? super X, ? extends V> fallback, final Executor executor) {
		return Futures.catchingAsync(input, exceptionType, fallback, executor);
	}

	/** The future of function applied to the input's value. */
	public static <I, O> ListenableFuture<O> N(final ListenableFuture<I> input,
			final AsyncFunction<? super I, ? extends O> function, final Executor executor) {
		return Futures.transformAsync(input, function, executor);
	}

	/** Tells callback the future's value (c) or failure (j), on executor. */
	public static <V> void R(final ListenableFuture<V> future, final sq1 callback, final Executor executor) {
		Futures.addCallback(future, new FutureCallback<V>() {
			@Override
			public void onSuccess(final V result) {
				callback.c(result);
			}

			@Override
			public void onFailure(final Throwable error) {
				callback.j(error);
			}
		}, executor);
	}
}
