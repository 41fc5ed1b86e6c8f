package app.api.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Play services listener that hears of a failed sign-in on an API client connection.
 */
public interface ApiClientListener {

	void onSignInFailed(ConnectionResult connectionResult);
}
