package app.api.client;

/**
 * Stand-in for the Play services lifecycle fragment contract, under the name the client copies use: the
 * type of a fragment that hosts lifecycle callbacks for Google API clients.
 */
public interface LifecycleHost {
}
