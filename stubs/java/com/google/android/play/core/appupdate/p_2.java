package com.google.android.play.core.appupdate;

/**
 * Stand-in for a precondition helper the shrinker merged under this name (the app-update library is
 * not on the classpath): n throws IllegalArgumentException with the message when the condition is
 * false.
 */
public final class p_2 {

	private p_2() {
	}

	public static void n(final String message, final boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}
}
