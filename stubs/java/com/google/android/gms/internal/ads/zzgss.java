package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's output prefix type under the name the shrinker left it: how a
 * key's output is prefixed, with its proto number (1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY).
 */
public enum zzgss {
	UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4);

	public final int number;

	zzgss(final int number) {
		this.number = number;
	}
}
