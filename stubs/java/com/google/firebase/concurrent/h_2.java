package com.google.firebase.concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for firebase-common's package-private delegating scheduled future (obfuscated h_2), used by
 * tasks2.SubscriptionDialogRunnable (kind 3): the future a scheduled runnable settles; k(e) fails it.
 */
public class h_2<V> extends CompletableFuture<V> {

	/** The completer handed to a scheduled task. */
	public interface b_2 {
	}

	public boolean k(final Throwable failure) {
		return completeExceptionally(failure);
	}
}
