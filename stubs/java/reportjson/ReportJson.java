package reportjson;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Crashlytics' report JSON transform (CrashlyticsReportJsonTransform, whose parser type
 * ObjectParser and JSON encoder are private or package-private) under the name the tree's copies use:
 * the parser of one JSON object (ObjectParser), a reader of a JSON array of such objects in order
 * (parseArray), the report JSON encoder (DATA_ENCODER, built as Crashlytics builds it) and a reader of
 * one JSON value (readValue).
 */
public final class ReportJson {

	public static final DataEncoder DATA_ENCODER = new JsonDataEncoderBuilder()
			.configureWith(AutoCrashlyticsReportEncoder.CONFIG)
			.ignoreNullValues(true)
			.build();

	private ReportJson() {
	}

	/** Parses one JSON object into a report part. */
	public interface ObjectParser<T> {
		T parse(JsonReader jsonReader) throws IOException;
	}

	/** Reads a JSON array of objects, each with the parser, in order. */
	public static <T> List<T> parseArray(final JsonReader jsonReader, final ObjectParser<T> parser) throws IOException {
		final List<T> list = new ArrayList<>();
		jsonReader.beginArray();
		while (jsonReader.hasNext()) {
			list.add(parser.parse(jsonReader));
		}
		jsonReader.endArray();
		return list;
	}

	/** Reads the next JSON value: a string, number, boolean, null, list or map of such values. */
	public static Object readValue(final JsonReader jsonReader) throws IOException {
		final JsonToken token = jsonReader.peek();
		switch (token) {
			case BEGIN_ARRAY: {
				final List<Object> list = new ArrayList<>();
				jsonReader.beginArray();
				while (jsonReader.hasNext()) {
					list.add(readValue(jsonReader));
				}
				jsonReader.endArray();
				return list;
			}
			case BEGIN_OBJECT: {
				final Map<String, Object> map = new LinkedHashMap<>();
				jsonReader.beginObject();
				while (jsonReader.hasNext()) {
					map.put(jsonReader.nextName(), readValue(jsonReader));
				}
				jsonReader.endObject();
				return map;
			}
			case BOOLEAN:
				return jsonReader.nextBoolean();
			case NULL:
				jsonReader.nextNull();
				return null;
			case NUMBER: {
				final String number = jsonReader.nextString();
				try {
					return Long.parseLong(number);
				} catch (NumberFormatException e) {
					return Double.parseDouble(number);
				}
			}
			default:
				return jsonReader.nextString();
		}
	}
}
