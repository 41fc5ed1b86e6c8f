package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Stand-in for the bundled Tink's KMS AEAD key format message under the name the shrinker left it:
 * w() gives a builder (h32) of an empty format, B sets the key URI on a format and a() serializes it
 * (field 1 the key URI).
 */
public final class b12 {

	private String keyUri = "";

	private b12() {
	}

	public static h32 w() {
		return new h32(new b12());
	}

	public static void B(final b12 format, final String keyUri) {
		format.keyUri = keyUri;
	}

	public ByteString a() {
		final ByteString.Output output = ByteString.newOutput();
		try {
			final CodedOutputStream coded = CodedOutputStream.newInstance(output);
			if (!keyUri.isEmpty()) {
				coded.writeString(1, keyUri);
			}
			coded.flush();
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
		return output.toByteString();
	}
}
