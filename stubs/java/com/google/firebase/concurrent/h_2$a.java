package com.google.firebase.concurrent;

/**
 * Stand-in for firebase-common's completer of the delegating scheduled future (obfuscated h_2$a), used by
 * tasks2.SubscriptionDialogRunnable (kind 3): it settles the future it belongs to.
 */
public class h_2$a implements h_2.b_2 {

	public final h_2<?> this$0;

	public h_2$a(final h_2<?> future) {
		this.this$0 = future;
	}
}
