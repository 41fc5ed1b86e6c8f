package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal error that the shrinker left under this name: an error code
 * with an optional message and cause, made by d().
 */
public final class de1 {

	public final int a;
	public final String b;
	public final Throwable c;

	private de1(final int code, final String message, final Throwable cause) {
		this.a = code;
		this.b = message;
		this.c = cause;
	}

	public static de1 d(final int code, final String message, final Throwable cause) {
		return new de1(code, message, cause);
	}
}
