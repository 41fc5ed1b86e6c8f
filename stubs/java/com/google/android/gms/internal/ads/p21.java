package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: holds the function (b) that
 * combines three optional parts into one result.
 */
public final class p21 {

	public interface a_2 {
		Object a(ld1 first, dd1 second, uy0 third);
	}

	public final a_2 b;

	public p21(final a_2 combiner) {
		this.b = combiner;
	}
}
