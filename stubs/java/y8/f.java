package y8;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for a stream helper under the name the shrinker left it: a closes a stream, if there is
 * one, and ignores a failure to close it.
 */
public final class f {

	private f() {
	}

	public static void a(final Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (final IOException ignored) {
			// Closing is the last step; a failure leaves nothing to undo.
		}
	}
}
