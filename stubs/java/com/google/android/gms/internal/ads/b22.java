package com.google.android.gms.internal.ads;

import java.util.Arrays;

/**
 * Stand-in for the bundled Tink's immutable byte sequence under the name the shrinker left it: a
 * copies the given bytes; two sequences are equal when their bytes are.
 */
public final class b22 {

	private final byte[] data;

	private b22(final byte[] data) {
		this.data = data;
	}

	public static b22 a(final byte[] bytes) {
		return new b22(bytes.clone());
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof b22 && Arrays.equals(data, ((b22) o).data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		final StringBuilder hex = new StringBuilder("Bytes(");
		for (final byte b : data) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.append(')').toString();
	}
}
