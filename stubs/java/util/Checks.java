package util;

import com.google.common.base.Preconditions;

/**
 * Stand-in for the precondition checks a library copy (app.util2.SwitchingAdapter) calls under this
 * name: Guava's checks.
 */
public final class Checks {

	private Checks() {
	}

	public static void checkArgument(final boolean expression) {
		Preconditions.checkArgument(expression);
	}

	public static void checkState(final Object message, final boolean expression) {
		Preconditions.checkState(expression, message);
	}
}
