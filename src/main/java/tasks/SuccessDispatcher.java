/*
 * Passes a successful Task to its OnSuccessListener through the given executor. Failed tasks are
 * ignored. When the listener is null, nothing is scheduled.
 */
package tasks;

import com.google.android.gms.measurement.internal.y3_2;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<ResultT> implements CompletionListener<ResultT> {
	
	/**
	 * Lock guard.
	 */
	public final Object lock;
	
	public final Executor executor;
	public final OnSuccessListener<? super ResultT> successListener;
	
	/**
	 * Complete.
	 */
	@Override
	public final void onComplete(final Task task) {
		// Only tasks whose isSuccessful() is true get past here.
		if (task.isSuccessful()) {
			final Object lock = this.lock;
			synchronized (lock) {
				if (successListener == null) {
					return;
				}
			}
			// The scheduled y3_2 is built from the constant 2, this dispatcher and the task.
			executor.execute(new y3_2(2, this, task));
		}
	}
	
	/**
	 * Ctor.
	 */
	public SuccessDispatcher(final Executor executor, final OnSuccessListener<? super ResultT> listener) {
		this.lock = new Object();
		this.executor = executor;
		this.successListener = listener;
	}
	
}
