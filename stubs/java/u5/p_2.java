package u5;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for Lottie's JSON helpers (com.airbnb.lottie.parser.JsonUtils, package-private) under the
 * name the shrinker left them: d reads a number, or the first number of an array, as Lottie's own
 * valueFromObject does (called by reflection, as Lottie keeps it package-private).
 */
public final class p_2 {

	private p_2() {
	}

	public static float d(final JsonReader reader) throws IOException {
		try {
			final Method valueFromObject = Class.forName("com.airbnb.lottie.parser.JsonUtils")
					.getDeclaredMethod("valueFromObject", JsonReader.class);
			valueFromObject.setAccessible(true);
			return (Float) valueFromObject.invoke(null, reader);
		} catch (final InvocationTargetException e) {
			if (e.getCause() instanceof IOException) {
				throw (IOException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
