package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's empty trace of an ad request under the name the shrinker left it: it
 * keeps nothing.
 */
public final class yg1 implements kg1 {

	@Override
	public void d() {
	}

	@Override
	public void b(final int code) {
	}
}
