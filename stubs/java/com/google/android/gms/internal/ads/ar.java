package com.google.android.gms.internal.ads;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import tasks.OnCompleteWrapper;
import tasks.Task;

/**
 * Stand-in for the shrunk Play Core tasks on-complete runnable: hands the finished task to the
 * wrapper's listener, which resumes its waiting coroutine with the result or the exception.
 */
public final class ar implements Runnable {

	private final OnCompleteWrapper wrapper;
	private final Task task;

	public ar(final OnCompleteWrapper wrapper, final Task task) {
		this.wrapper = wrapper;
		this.task = task;
	}

	@Override
	public void run() {
		final CancellableContinuation scope;
		synchronized (wrapper.lock) {
			if (wrapper.listener == null) {
				return;
			}
			scope = wrapper.listener.scope;
		}
		if (task.isSuccessful()) {
			scope.resumeWith(task.getResult());
		} else {
			scope.resumeWith(ResultKt.createFailure(task.getException()));
		}
	}
}
