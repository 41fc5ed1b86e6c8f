package tasks;

import java.util.concurrent.Executor;

/**
 * Nothing is queued. An exception thrown by the runnable reaches the caller of execute.
 */
public final class DirectExecutor implements Executor {

	/**
	 * Runs the task on the calling thread.
	 */
	@Override
	public final void execute(final Runnable runnable) {
		runnable.run();
	}
	
}
