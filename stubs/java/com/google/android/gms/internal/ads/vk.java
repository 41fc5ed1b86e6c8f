package com.google.android.gms.internal.ads;

/**
 * Stand-in for ads SDK build-time values that the shrinker left under this name: {@link #a} is the
 * configured value a second ads client (wr) is built with; none is built in.
 */
public final class vk {

	public static final jk a = new jk(null);

	private vk() {
	}
}
