package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's protobuf invalid-UTF-8 exception under its shrunk name.
 */
public class zzgwy extends java.io.IOException {

	public zzgwy(final String message) {
		super(message);
	}

	/** The exception for bytes that are not valid UTF-8. */
	public static zzgwy b() {
		return new zzgwy("Protocol message had invalid UTF-8.");
	}
}
