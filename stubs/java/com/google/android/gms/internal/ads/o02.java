package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.ByteString;

/**
 * Stand-in for the key template of the ads SDK's bundled Tink under the name the shrinker left it:
 * C() is the key type URL, B() the serialized key format and A() the output prefix type (1 TINK,
 * 2 LEGACY, 3 RAW, 4 CRUNCHY).
 */
public final class o02 {

	private final String typeUrl;
	private final ByteString value;
	private final int outputPrefixType;

	public o02(final String typeUrl, final ByteString value, final int outputPrefixType) {
		this.typeUrl = typeUrl;
		this.value = value;
		this.outputPrefixType = outputPrefixType;
	}

	public String C() {
		return typeUrl;
	}

	public ByteString B() {
		return value;
	}

	public int A() {
		return outputPrefixType;
	}
}
