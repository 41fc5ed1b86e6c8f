package adcore;

import adclient.RequestData;

/**
 * Stand-in for the ads SDK ad request: wraps the request data sent with a load.
 */
public final class LoadRequest {

	public final RequestData data;

	public LoadRequest(final RequestData data) {
		this.data = data;
	}
}
