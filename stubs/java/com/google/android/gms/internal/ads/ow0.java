package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's raw ad response under the name the shrinker left it: a is the HTTP
 * status code, b the headers, c the body and d the latency in milliseconds.
 */
public final class ow0 {

	public final int a;
	public final Map<String, List<String>> b;
	public final String c;
	public final long d;

	public ow0(final int a, final Map<String, List<String>> b, final String c, final long d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}
}
