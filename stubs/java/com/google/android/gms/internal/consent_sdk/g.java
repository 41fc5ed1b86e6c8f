package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): a consent form
 * builder; b is what the form is built with (an f), c the form resources set before building.
 */
public final class g {
	public final Object b;
	public r_2 c;

	public g(final f base) {
		this.b = base;
	}
}
