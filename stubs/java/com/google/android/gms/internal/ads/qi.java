package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK flag: a key that reads as its default value while no server
 * configuration is present.
 */
public final class qi {

	public final Object defaultValue;

	public qi(final Object defaultValue) {
		this.defaultValue = defaultValue;
	}
}
