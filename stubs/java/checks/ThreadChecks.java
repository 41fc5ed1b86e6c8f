package checks;

import android.os.Looper;

/**
 * Stand-in for the ads SDK thread checks.
 */
public final class ThreadChecks {

	/** Throws IllegalStateException with the message when not called on the main thread. */
	public static void checkMainThread(final String message) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(message);
		}
	}
}
