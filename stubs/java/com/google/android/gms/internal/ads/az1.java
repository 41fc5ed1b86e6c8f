package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Stand-in for the bundled Tink's AES-CMAC key format message under the name the shrinker left it:
 * z parses it (field 1 the key size, field 2 the parameters, whose field 1 is the tag size); w() is
 * the key size and A() the parameters, whose w() is the tag size.
 */
public final class az1 {

	private final int keySize;
	private final Params params;

	private az1(final int keySize, final Params params) {
		this.keySize = keySize;
		this.params = params;
	}

	public static az1 z(final ByteString bytes, final y22 registry) throws zzgwy {
		try {
			final CodedInputStream input = bytes.newCodedInput();
			int keySize = 0;
			Params params = new Params(0);
			int tag;
			while ((tag = input.readTag()) != 0) {
				if (tag == 8) {
					keySize = input.readUInt32();
				} else if (tag == 18) {
					params = Params.parse(input.readBytes());
				} else if (!input.skipField(tag)) {
					break;
				}
			}
			return new az1(keySize, params);
		} catch (final IOException e) {
			throw new zzgwy(e.getMessage());
		}
	}

	public int w() {
		return keySize;
	}

	public Params A() {
		return params;
	}

	/** The AES-CMAC parameters: w() is the tag size. */
	public static final class Params {

		private final int tagSize;

		Params(final int tagSize) {
			this.tagSize = tagSize;
		}

		static Params parse(final ByteString bytes) throws IOException {
			final CodedInputStream input = bytes.newCodedInput();
			int tagSize = 0;
			int tag;
			while ((tag = input.readTag()) != 0) {
				if (tag == 8) {
					tagSize = input.readUInt32();
				} else if (!input.skipField(tag)) {
					break;
				}
			}
			return new Params(tagSize);
		}

		public int w() {
			return tagSize;
		}
	}
}
