package app.api.client;

/**
 * Stand-in for the base of Play services' API call executors (app.api.client.ApiExecutor); it
 * declares nothing the executor uses.
 */
public abstract class ApiCall {
}
