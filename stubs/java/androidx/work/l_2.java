package androidx.work;

import java.lang.reflect.Field;

/**
 * Stand-in for WorkManager's Logger under the name the shrinker left it: d() is the logger in use, a
 * logs at debug and b at error level through it; a_2 is the logcat logger, c its minimum level.
 */
public abstract class l_2 {

	public static l_2 d() {
		return new a_2(Logger.get());
	}

	public abstract void a(String tag, String message);

	public abstract void b(String tag, String message);

	/** The logcat logger: c is the lowest level it writes (Log.DEBUG is 3). */
	public static final class a_2 extends l_2 {

		private final Logger logger;
		public final int c;

		a_2(final Logger logger) {
			this.logger = logger;
			c = loggingLevel(logger);
		}

		@Override
		public void a(final String tag, final String message) {
			logger.debug(tag, message);
		}

		@Override
		public void b(final String tag, final String message) {
			logger.error(tag, message);
		}

		// LogcatLogger keeps its level private (WorkManager has no public equivalent); it is read as it is.
		private static int loggingLevel(final Logger logger) {
			try {
				final Field field = Logger.LogcatLogger.class.getDeclaredField("mLoggingLevel");
				field.setAccessible(true);
				return field.getInt(logger);
			} catch (final ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
