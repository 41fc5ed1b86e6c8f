package app.api.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Play services task that handles a connection report on the manager's handler thread:
 * a successful report marks the helper signed in, a failed one goes to its sign-in failure handling.
 */
public final class ConnectionFailureTask implements Runnable {

	public final SignInConnectionHelper helper;
	public final ConnectionResult result;

	public ConnectionFailureTask(final SignInConnectionHelper helper, final ConnectionResult result) {
		this.helper = helper;
		this.result = result;
	}

	@Override
	public void run() {
		if (result.isSuccess()) {
			helper.signedIn = true;
		} else {
			helper.onSignInFailed(result);
		}
	}
}
