package json;

import android.util.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' report JSON transform (CrashlyticsReportJsonTransform), whose object
 * parser interface and array parsing are private: ObjectParser reads one object, parseArray reads a
 * JSON array of them in order.
 */
public final class JsonTransform {

	private JsonTransform() {
	}

	public interface ObjectParser<T> {
		T parse(JsonReader reader) throws IOException;
	}

	public static <T> List<T> parseArray(final JsonReader reader, final ObjectParser<T> parser) throws IOException {
		final List<T> list = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			list.add(parser.parse(reader));
		}
		reader.endArray();
		return list;
	}
}
