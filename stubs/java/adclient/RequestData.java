package adclient;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK request data: the extras sent with a request.
 */
public final class RequestData {

	public final Bundle extras;

	public RequestData(final Bundle extras) {
		this.extras = extras;
	}
}
