package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): makes a consent form
 * from what it is built with and its resources; a.b() hands out a new form (o_2).
 */
public final class h_2 {
	public final t0_2 a;

	public h_2(final f base, final r_2 resources) {
		this.a = () -> new o_2(base.a);
	}
}
