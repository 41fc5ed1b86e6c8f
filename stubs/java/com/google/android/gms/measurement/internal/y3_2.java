package com.google.android.gms.measurement.internal;

import tasks.SuccessDispatcher;
import tasks.Task;

/**
 * Stand-in for the shrunk Play Core tasks success runnable (kind 2 of the merged runnable): hands
 * the task's result to the dispatcher's success listener.
 */
public final class y3_2 implements Runnable {

	private final SuccessDispatcher dispatcher;
	private final Task task;

	public y3_2(final int kind, final SuccessDispatcher dispatcher, final Task task) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	@Override
	public void run() {
		final tasks.OnSuccessListener listener;
		synchronized (dispatcher.lock) {
			listener = dispatcher.successListener;
		}
		if (listener != null) {
			listener.onSuccess(task.getResult());
		}
	}
}
