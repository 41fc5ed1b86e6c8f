package app.api.client;

/**
 * Stand-in for the Play services connection to one Google API, under the name the client copies use.
 */
public final class ApiConnection {
}
