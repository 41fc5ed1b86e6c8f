/*
 * Callback pair for a connection becoming established or suspended, with an int passed on
 * suspension.
 */
package app.api.client;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int i);
}
