package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK build-time switch: a value fixed when the SDK is built.
 */
public final class jk {

	/** Whether background loading is built in at all. */
	public static final jk k = new jk(Boolean.FALSE);

	private final Object value;

	public jk(final Object value) {
		this.value = value;
	}

	public Object e() {
		return value;
	}
}
