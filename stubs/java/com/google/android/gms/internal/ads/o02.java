package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Stand-in for the key template of the ads SDK's bundled Tink under the name the shrinker left it:
 * C() is the key type URL, B() the serialized key format and A() the output prefix type (1 TINK,
 * 2 LEGACY, 3 RAW, 4 CRUNCHY). w() gives a builder (n02) and z parses a template from its bytes
 * (field 1 the type URL, 2 the key format, 3 the output prefix type).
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

	public static n02 w() {
		return new n02();
	}

	public static o02 z(final byte[] bytes, final y22 registry) throws zzgwy {
		try {
			final CodedInputStream input = CodedInputStream.newInstance(bytes);
			String typeUrl = "";
			ByteString value = ByteString.EMPTY;
			int outputPrefixType = 0;
			int tag;
			while ((tag = input.readTag()) != 0) {
				if (tag == 10) {
					typeUrl = input.readStringRequireUtf8();
				} else if (tag == 18) {
					value = input.readBytes();
				} else if (tag == 24) {
					outputPrefixType = input.readEnum();
				} else if (!input.skipField(tag)) {
					break;
				}
			}
			return new o02(typeUrl, value, outputPrefixType);
		} catch (final IOException e) {
			throw new zzgwy(e.getMessage());
		}
	}
}
