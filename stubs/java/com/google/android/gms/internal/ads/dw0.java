package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's ad request with its response under the name the shrinker left it: a is
 * the raw response, b the request's signals and c the request (f its URL, c its POST body, b the base
 * URL and h the flags it was made with).
 */
public final class dw0 {

	public final ow0 a;
	public final Object b;
	public final Request c;

	public dw0(final ow0 a, final Object b, final Request c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	/** The request: f its URL, c its POST body, b the base URL and h the flags it was made with. */
	public static final class Request {

		public final String f;
		public final String c;
		public final String b;
		public final Object h;

		public Request(final String f, final String c, final String b, final Object h) {
			this.f = f;
			this.c = c;
			this.b = b;
			this.h = h;
		}
	}
}
