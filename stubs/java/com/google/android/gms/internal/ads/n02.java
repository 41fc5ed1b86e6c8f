package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.ByteString;

/**
 * Stand-in for the bundled Tink's key template builder under the name the shrinker left it: j sets the
 * type URL, k the serialized key format, i the output prefix type, and f() builds the template (o02).
 */
public final class n02 extends h32 {

	private String typeUrl = "";
	private ByteString value = ByteString.EMPTY;
	private int outputPrefixType;

	n02() {
		super(null);
	}

	public void j(final String typeUrl) {
		this.typeUrl = typeUrl;
	}

	public void k(final ByteString value) {
		this.value = value;
	}

	public void i(final zzgss outputPrefixType) {
		this.outputPrefixType = outputPrefixType.number;
	}

	@Override
	public Object f() {
		return new o02(typeUrl, value, outputPrefixType);
	}
}
