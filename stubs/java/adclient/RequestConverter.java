package adclient;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ads SDK request converter: builds the request sent to the ad service from the
 * request data and the calling app.
 */
public final class RequestConverter {

	public static Bundle toParcel(final Context context, final RequestData data) {
		final Bundle request = new Bundle(data.extras);
		request.putString("app_package", context.getPackageName());
		return request;
	}
}
