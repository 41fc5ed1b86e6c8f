package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the bundled Tink's legacy KMS AEAD proto serialization under the name the shrinker
 * left it: a is the object identifier (type URL bytes) of the key type it serializes, read before a
 * serialization is built.
 */
public final class qu1 {

	public static final b22 a =
			b22.a("type.googleapis.com/google.crypto.tink.KmsAeadKey".getBytes(StandardCharsets.US_ASCII));

	private qu1() {
	}
}
