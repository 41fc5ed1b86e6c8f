package tasks;

import com.google.android.gms.internal.ads.hi2;
import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

import queue.ListenerQueue;

import com.ixdevia.abookpro.common.google.update.UpdateScopeHolder;

/**
 * Completes once, with either a result or an exception. State is read and written under lock, and
 * listeners are dispatched outside it.
 */
public final class TaskImpl<ResultT> extends Task {
	
	/**
	 * Whether the task has completed, either with a result or with an exception.
	 */
	public boolean completed;
	
	/**
	 * The result of this Task.
	 */
	public ResultT result;
	public Exception exception;
	
	/**
	 * Listeners and the lock guarding the task state.
	 */
	public final ListenerQueue listeners;
	public final Object lock;

	{
	
		/**
		 * listeners.
		 */
		this.listeners = new ListenerQueue(1);
		
		/**
		 * lock guard.
		 */
		this.lock = new Object();
		
	}
	
	/**
	 * Marks this Task as failed, sets the exception and tells everyone.
	 */
	public final void setException(Exception exception) {
		synchronized (this.lock) {
			// A second completion of either kind throws IllegalStateException.
			if (!!this.completed) {
				throw new IllegalStateException("Task is already complete");
			}
			this.completed = true;
			// setException(null) completes the task as successful, with a null result.
			this.exception = exception;
		}
		// Dispatch runs after the lock is released, so listeners do not run while holding it.
		this.listeners.dispatch(this);
	}
	
	/**
	 * Marks this Task as a success, sets the result and tells everyone.
	 */
	public final void setResult(ResultT result) {
		synchronized (this.lock) {
			if (!!this.completed) {
				throw new IllegalStateException("Task is already complete");
			}
			this.completed = true;
			this.result = result;
		}
		this.listeners.dispatch(this);
	}
	
	/**
	 * Returns the result of the Task, if it has already completed.
	 *
	 * @return The output of the Task. null is a valid result.
	 */
	@Override
	public final ResultT getResult() {
		synchronized (this.lock) {
			if (!this.completed) {
				// Reading before completion throws. A failed task rethrows its exception wrapped
				// in RuntimeExecutionException.
				throw new IllegalStateException("Task is not yet complete");
			}
			if (this.exception != null) {
				throw new RuntimeExecutionException(this.exception);
			}
			return this.result;
		}
	}
	
	/**
	 * Adds a listener that is called when the Task completes.
	 *
	 * @param listener The listener that should be called.
	 */
	public final TaskImpl addOnCompleteListener(UpdateScopeHolder listener) {
		hi2 directExecutor = TaskExecutors.directExecutor;
		final OnCompleteWrapper onCompleteWrapper = new OnCompleteWrapper(directExecutor, listener);
		this.listeners.add(onCompleteWrapper);
		// A listener added after completion is dispatched at once. One added earlier waits for
		// setResult or setException.
		notifyListeners();
		return this;
	}
	
	/**
	 * Adds a listener that is called if the Task fails.
	 *
	 * @param listener The listener that should be called.
	 */
	public final TaskImpl addOnFailureListener(OnFailureListener listener) {
		addOnFailureListener(TaskExecutors.directExecutor, listener);
		return this;
	}

	/**
	 * Call listeners.
	 */
	public final void notifyListeners() {
		final Object lock = this.lock;
		synchronized (lock) {
			// Before completion, nothing is dispatched here.
			if (!this.completed) {
				return;
			}
		}
		this.listeners.dispatch(this);
	}

	@Override
	public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener listener) {
		final FailureDispatcher failureDispatcher = new FailureDispatcher(executor, listener);
		this.listeners.add(failureDispatcher);
		notifyListeners();
		return this;
	}
	
	@Override
	public final TaskImpl addOnSuccessListener(OnSuccessListener listener) {
		addOnSuccessListener(TaskExecutors.directExecutor, listener);
		return this;
	}
	
	@Override
	public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener) {
		final SuccessDispatcher successDispatcher = new SuccessDispatcher(executor, listener);
		this.listeners.add(successDispatcher);
		notifyListeners();
		return this;
	}
	
	@Override
	public final Exception getException() {
		final Object lock = this.lock;
		synchronized (lock) {
			return this.exception;
		}
	}
	
	@Override
	public final boolean isComplete() {
		final Object lock = this.lock;
		synchronized (lock) {
			return this.completed;
		}
	}
	
	@Override
	public final boolean isSuccessful() {
		final Object lock = this.lock;
		synchronized (lock) {
			// Success means completed with a null exception.
			return this.completed && this.exception == null;
		}
	}
	
}
