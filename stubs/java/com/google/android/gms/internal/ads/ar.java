package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.q;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import tasks.OnCompleteWrapper;
import tasks.Task;

/**
 * Stand-in for the shrunk Play Core tasks on-complete runnable: hands the finished task to the
 * wrapper's listener, which resumes its waiting coroutine with the result or the exception. Made
 * with kind 4 (app.api.client.DispatchRunnable), it is the UMP consent SDK's form preload instead:
 * it loads the form (second) and, once loaded, the form loader (first) keeps it.
 */
public final class ar implements Runnable {

	private final OnCompleteWrapper wrapper;
	private final Task task;
	private final int kind;
	private final Object first;
	private final Object second;

	public ar(final OnCompleteWrapper wrapper, final Task task) {
		this.wrapper = wrapper;
		this.task = task;
		this.kind = 0;
		this.first = null;
		this.second = null;
	}

	public ar(final int kind, final Object first, final Object second) {
		this.wrapper = null;
		this.task = null;
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		if (kind == 4) {
			final q formLoader = (q) first;
			((o_2) second).a(form -> {
				form.l = false;
				formLoader.b.set(form);
			}, null);
			return;
		}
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
