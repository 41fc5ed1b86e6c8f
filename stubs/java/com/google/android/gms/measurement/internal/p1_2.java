package com.google.android.gms.measurement.internal;

/**
 * Stand-in for the measurement service's flag registry under the name the shrinker left it: a_5 is
 * the registry, read before a flag's value so that it is loaded.
 */
public final class p1_2 {

	public static final p1_2 a_5 = new p1_2();

	private p1_2() {
	}
}
