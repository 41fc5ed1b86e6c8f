package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK value holder under the name the shrinker left it: e() is the value it holds.
 */
public final class x50 {

	private final Object value;

	public x50(final Object value) {
		this.value = value;
	}

	public Object e() {
		return value;
	}
}
