package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the bundled Tink's utilities under the name the shrinker left them: a is the charset
 * of printable type URLs, read before a type URL is turned into bytes.
 */
public final class jx1 {

	public static final Charset a = StandardCharsets.US_ASCII;

	private jx1() {
	}
}
