package app.api.client;

import com.google.android.gms.common.api.b_2;

/**
 * Stand-in for Play services' queued API task (app.api.client.ApiExecutor): the task, the manager's
 * call count when it was queued, and the API client it is for; handed to the manager's handler as
 * message 4.
 */
public final class QueuedTask {
	public final ExecuteCallTask task;
	public final int callCount;
	public final b_2 api;

	public QueuedTask(final ExecuteCallTask task, final int callCount, final b_2 api) {
		this.task = task;
		this.callCount = callCount;
		this.api = api;
	}
}
