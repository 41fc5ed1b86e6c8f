package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the bundled Tink's serialized parameters under the name the shrinker left it: b is the
 * key template they were serialized as, c the object identifier of its key type (the type URL's
 * bytes), a(template) serializes a template.
 */
public final class ax1 {

	public final o02 b;
	public final b22 c;

	public ax1(final o02 b) {
		this(b, b22.a(b.C().getBytes(StandardCharsets.US_ASCII)));
	}

	public ax1(final o02 b, final b22 c) {
		this.b = b;
		this.c = c;
	}

	public static ax1 a(final o02 template) {
		return new ax1(template);
	}
}
