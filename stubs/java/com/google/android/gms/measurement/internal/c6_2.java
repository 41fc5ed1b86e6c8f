package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.t0_2;

/**
 * Stand-in for the measurement SDK's utilities (the served SDK has no such name): b is the host;
 * M hands bundled data to a receiver, P an app instance id.
 */
public final class c6_2 {
	public final Object b;

	public c6_2(final b3_2 host) {
		this.b = host;
	}

	public void M(final t0_2 receiver, final byte[] data) {
		receiver.a(data);
	}

	public void P(final String appInstanceId, final t0_2 receiver) {
		receiver.b(appInstanceId);
	}
}
