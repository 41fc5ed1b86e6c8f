package com.google.android.gms.ads.internal.overlay;

import tasks.FailureDispatcher;
import tasks.Task;

/**
 * Stand-in for the shrunk Play Core tasks failure runnable (kind 9 of the merged runnable): hands
 * the task's exception to the dispatcher's failure listener.
 */
public final class j_2 implements Runnable {

	private final FailureDispatcher dispatcher;
	private final Task task;

	public j_2(final FailureDispatcher dispatcher, final Task task, final int kind) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	@Override
	public void run() {
		final tasks.OnFailureListener listener;
		synchronized (dispatcher.lock) {
			listener = dispatcher.failureListener;
		}
		if (listener != null) {
			listener.onFailure(task.getException());
		}
	}
}
