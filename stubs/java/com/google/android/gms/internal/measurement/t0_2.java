package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK (the served SDK has no such name): the
 * receiver of a measurement service reply (ads.LoadTask, app.api.client.DispatchRunnable); a gets
 * bundled event data, b an app instance id (null when there is none).
 */
public interface t0_2 {
	void a(byte[] data);

	void b(String appInstanceId);
}
