package logging;

/**
 * Stand-in for the transport runtime's private log-tag helper: the runtime's tags share one prefix
 * so they can be filtered together.
 */
public final class LogTags {

	private static final String PREFIX = "TRuntime.";

	private LogTags() {
	}

	public static String tagFor(final String name) {
		return PREFIX + name;
	}
}
