/*
 * Passes a failed Task to its OnFailureListener through the given executor. Successful tasks are
 * ignored. When the listener is null, nothing is scheduled.
 */
package tasks;

import java.util.concurrent.Executor;

public final class FailureDispatcher<ResultT> implements CompletionListener<ResultT> {
	
	/**
	 * Lock guard.
	 */
	public final Object lock;
	
	public final Executor executor;
	public final OnFailureListener failureListener;
	
	/**
	 * Complete.
	 */
	@Override
	public final void onComplete(final Task task) {
		// A successful task returns here without taking the lock or touching the executor.
		if (!task.isSuccessful()) {
			final Object lock = this.lock;
			synchronized (lock) {
				if (failureListener == null) {
					return;
				}
			}
			// The j_2 is built from this dispatcher, the task and the constant 9, and runs on the
			// stored executor.
			executor.execute(new com.google.android.gms.ads.internal.overlay.j_2(this, task, 9));
		}
	}
	
	/**
	 * Ctor.
	 */
	public FailureDispatcher(final Executor executor, final OnFailureListener failureListener) {
		this.lock = new Object();
		this.executor = executor;
		this.failureListener = failureListener;
	}
	
	
}
