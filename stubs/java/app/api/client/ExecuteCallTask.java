package app.api.client;

import com.google.android.gms.common.api.Status;

import app.api.tasks.ApiMethodCall;

/**
 * Stand-in for Play services' task that runs an API method call on its connection
 * (app.api.client.ApiExecutor); a(status) fails the call.
 */
public final class ExecuteCallTask {
	public final ApiMethodCall call;

	public ExecuteCallTask(final ApiMethodCall call) {
		this.call = call;
	}

	public void a(final Status status) {
		call.c(status);
	}
}
