package app.api.client;

/**
 * Stand-in for the Play services base request that a Google API connection runs, under the name the
 * client copies use: it carries the request's type.
 */
public abstract class ApiRequest {

	public final int type;

	public ApiRequest(final int type) {
		this.type = type;
	}
}
