/*
 * Ties one API client, identified by its ApiKey, to the shared ApiManager. A service binding
 * report is not handled inline; it is posted to the manager's handler as a ConnectionFailureTask.
 * onSignInFailed must run on the connection manager's handler thread. It looks up the key's
 * connection in the manager's map, disconnects that client with a message naming the client class
 * and the result, and then passes the result to the connection's failure handling.
 */
package app.api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

public final class SignInConnectionHelper implements BaseGmsClient.ConnectionProgressReportCallbacks, ApiClientListener {
    public final Api.Client apiClient;
    public final ApiKey apiKey;
    public final ApiManager manager;
    public IAccountAccessor signInClient;
    public Set scopes = null;
    public boolean signedIn = false;

    public SignInConnectionHelper(ApiManager manager, Api.Client apiClient, ApiKey apiKey) {
        this.manager = manager;
        this.apiClient = apiClient;
        this.apiKey = apiKey;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        // The callback returns at once; the ConnectionFailureTask runs later on the handler thread
        // with this helper and the result.
        this.manager.handler.post(new ConnectionFailureTask(this, connectionResult));
    }

    public final void onSignInFailed(ConnectionResult connectionResult) {
        ApiConnection apiConnection = (ApiConnection) this.manager.connections.get(this.apiKey);
        // If the key has no connection in the map, the failure is dropped without any action.
        if (apiConnection != null) {
            // Throws when called off the handler's thread, before the client is disconnected.
            Preconditions.checkHandlerThread(apiConnection.manager.handler);
            Api.Client client = apiConnection.client;
            String strName = client.getClass().getName();
            StringBuilder sb = new StringBuilder("onSignInFailed for ");
            sb.append(strName);
            sb.append(" with ");
            sb.append(String.valueOf(connectionResult));
            // The message reads "onSignInFailed for <client class name> with <result>".
            // Disconnecting comes first, so handleFailure sees an already disconnected client.
            client.disconnect(sb.toString());
            apiConnection.handleFailure(connectionResult, null);
        }
    }
}
