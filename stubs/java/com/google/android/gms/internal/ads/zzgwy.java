package com.google.android.gms.internal.ads;

import java.io.IOException;

/**
 * Stand-in for the bundled protobuf's InvalidProtocolBufferException under the name the shrinker
 * left it: a message could not be parsed.
 */
public class zzgwy extends IOException {

	public zzgwy(final String message) {
		super(message);
	}

	/** The exception for bytes that are not valid UTF-8 (app.util.CommonUtils). */
	public static zzgwy b() {
		return new zzgwy("Protocol message had invalid UTF-8.");
	}
}
