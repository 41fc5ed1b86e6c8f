package u5;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/**
 * Stand-in for Lottie's value parser (com.airbnb.lottie.parser.ValueParser, package-private) under the
 * name the shrinker left it: f reads one value from the JSON at the given scale.
 */
public interface h0_2 {
	Object f(JsonReader reader, float scale) throws IOException;
}
