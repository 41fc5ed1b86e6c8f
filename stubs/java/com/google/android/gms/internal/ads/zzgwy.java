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
}
