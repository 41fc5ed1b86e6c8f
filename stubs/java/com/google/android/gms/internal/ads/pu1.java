package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's legacy KMS AEAD parameters under the name the shrinker left them: a
 * is the URI of the key held in the key management service.
 */
public final class pu1 extends xr1 {

	public final String a;

	public pu1(final String a) {
		this.a = a;
	}
}
