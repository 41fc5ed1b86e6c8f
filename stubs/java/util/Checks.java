package util;

/**
 * Stand-in for the precondition checks a library copy (app.util2.SwitchingAdapter) calls under this
 * name.
 */
public final class Checks {

	public static void checkArgument(final boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkState(final Object message, final boolean expression) {
		if (!expression) {
			throw new IllegalStateException(message == null ? null : String.valueOf(message));
		}
	}
}
