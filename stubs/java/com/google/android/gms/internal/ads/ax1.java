package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's serialized parameters under the name the shrinker left it: b is the
 * key template they were serialized as.
 */
public final class ax1 {

	public final o02 b;

	public ax1(final o02 b) {
		this.b = b;
	}
}
