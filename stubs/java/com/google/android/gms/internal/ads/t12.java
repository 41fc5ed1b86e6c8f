package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for an ads SDK crypto engine factory's constants under its shrunk name: {@link #b}, the
 * security providers tried, in order.
 */
public final class t12 {

	public static final List<String> b = Arrays.asList("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt");
}
