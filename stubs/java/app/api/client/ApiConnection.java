package app.api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Play services connection to one Google API, under the name the client copies use: the
 * client it drives for its {@link ApiManager}, and the last failure it was told of.
 */
public final class ApiConnection {

	public final ApiManager manager;
	public final Api.Client client;
	public ConnectionResult failure;
	public Exception failureException;

	public ApiConnection(final ApiManager manager, final Api.Client client) {
		this.manager = manager;
		this.client = client;
	}

	/** Records the failure; runs on the manager's handler thread. */
	public void handleFailure(final ConnectionResult result, final Exception exception) {
		this.failure = result;
		this.failureException = exception;
	}
}
