package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the form loader's
 * state, with the web host (b) and the form being loaded (c).
 */
public class g {
	public final f b;
	public r_2 c;

	public g(final f host) {
		this.b = host;
	}
}
