package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK flag under its shrunk name: {@link #a}, whether verbose logging is on;
 * e reads its value, which without a server configuration is its default (off).
 */
public final class tk {

	public static final tk a = new tk(Boolean.FALSE);

	private final Object defaultValue;

	public tk(final Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Object e() {
		return defaultValue;
	}
}
