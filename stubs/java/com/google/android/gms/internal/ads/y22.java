package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled protobuf's extension registry under the name the shrinker left it: c is
 * the empty registry (the key formats parsed here have no extensions).
 */
public final class y22 {

	public static final y22 c = new y22();

	private y22() {
	}
}
