package com.google.android.gms.internal.ads;

/**
 * Stand-in for the AES-GCM parameters variant of the crypto library bundled in the ads SDK, as the
 * shrinker left it under this name: how a key's output is prefixed. {@link #d} (no prefix) is the
 * one a parameters builder starts with.
 */
public final class ft1 {

	public static final ft1 b = new ft1("TINK");
	public static final ft1 c = new ft1("CRUNCHY");
	public static final ft1 d = new ft1("NO_PREFIX");

	public final String a;

	private ft1(final String name) {
		this.a = name;
	}

	@Override
	public String toString() {
		return a;
	}
}
