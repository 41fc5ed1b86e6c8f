package app.api.client;

import app.api.internal.BaseClient;
import app.api.internal.Checks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.a_2;

import java.util.Set;

/**
 * Sign-in connection reports for one client under one ApiKey; failures are moved onto the
 * manager's handler thread before anything else handles them.
 */
public final class SignInConnectionHelper implements BaseClient.ConnectionReportCallbacks, ApiClientListener {
    public final a_2.e_2 apiClient;
    public final ApiKey apiKey;
    public final ApiManager manager;
    public com.google.android.gms.common.internal.b_2 signInClient;
    public Set scopes = null;
    public boolean signedIn = false;

    public SignInConnectionHelper(ApiManager manager, a_2.e_2 apiClient, ApiKey apiKey) {
        this.manager = manager;
        this.apiClient = apiClient;
        this.apiKey = apiKey;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Posted rather than handled inline, so failure handling runs on the manager's handler
        // thread, not on the thread that reported it.
        this.manager.handler.post(new ConnectionFailureTask(this, connectionResult));
    }

    public final void onSignInFailed(ConnectionResult connectionResult) {
        ApiConnection apiConnection = (ApiConnection) this.manager.connections.get(this.apiKey);
        // If no connection is registered for this key, the failure is silently dropped.
        if (apiConnection != null) {
            // Must already be on the manager's handler thread.
            Checks.checkOnHandlerThread(apiConnection.manager.handler);
            a_2.e_2 client = apiConnection.client;
            String strName = client.getClass().getName();
            StringBuilder sb = new StringBuilder("onSignInFailed for ");
            sb.append(strName);
            sb.append(" with ");
            sb.append(String.valueOf(connectionResult));
            client.c(sb.toString());
            apiConnection.handleFailure(connectionResult, null);
        }
    }
}
