package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK ad size description under the name the shrinker left it: a is the width,
 * b the height and c whether the ad takes the size of its content (fluid).
 */
public final class ed1 {

	public final int a;
	public final int b;
	public final boolean c;

	public ed1(final int a, final int b, final boolean c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
