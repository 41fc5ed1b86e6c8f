package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the bundled Tink's AES-CMAC proto serialization under the name the shrinker left it:
 * a is the key type URL it serializes, a(outputPrefixType) the variant for a template's output prefix
 * type (1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY).
 */
public final class sx1 {

	public static final String a = "type.googleapis.com/google.crypto.tink.AesCmacKey";

	private sx1() {
	}

	public static xr1.Variant a(final int outputPrefixType) throws GeneralSecurityException {
		switch (outputPrefixType) {
			case 1:
				return xr1.Variant.TINK;
			case 2:
				return xr1.Variant.LEGACY;
			case 3:
				return xr1.Variant.NO_PREFIX;
			case 4:
				return xr1.Variant.CRUNCHY;
			default:
				throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
		}
	}
}
