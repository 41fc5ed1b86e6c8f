package com.google.android.play.core.appupdate;

import com.google.common.base.Preconditions;

/**
 * Stand-in for Guava's argument and state checks as the shrinker left them under this name (Play Core
 * 1.9.0 has no class of this name): q checks a reference is not null, s that a state reference is
 * not null, n and o that an argument condition holds (n with a message).
 */
public final class p_2 {

	private p_2() {
	}

	public static <T> T q(final T reference, final Object errorMessage) {
		return Preconditions.checkNotNull(reference, errorMessage);
	}

	public static <T> T s(final T reference) {
		Preconditions.checkState(reference != null);
		return reference;
	}

	public static void n(final String errorMessage, final boolean expression) {
		Preconditions.checkArgument(expression, errorMessage);
	}

	public static void o(final boolean expression) {
		Preconditions.checkArgument(expression);
	}
}
