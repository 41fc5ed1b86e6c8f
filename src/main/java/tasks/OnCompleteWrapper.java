/*
 * Schedules an ar for every completed Task, whether it succeeded or failed, on the stored
 * executor, unless the UpdateScopeHolder is null.
 */
package tasks;

import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.hi2;

import java.util.concurrent.Executor;

import com.ixdevia.abookpro.common.google.update.UpdateScopeHolder;

public final class OnCompleteWrapper<ResultT> implements CompletionListener<ResultT> {
	
	/**
	 * Lock guard.
	 */
	public final Object lock;
	
	public final Executor executor;
	public final UpdateScopeHolder listener;

	/**
	 * Complete.
	 */
	@Override
	public final void onComplete(Task task) {
		final Object lock = this.lock;
		synchronized (lock) {
			if (listener == null) {
				return;
			}
		}
		// The executor call happens outside the lock, so the lock guards only the null check.
		executor.execute(new ar(this, task));
	}
	
	/**
	 * Ctor.
	 */
	public OnCompleteWrapper(final hi2 executor,final UpdateScopeHolder listener) {
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}
	
	
}
