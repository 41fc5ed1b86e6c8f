package com.google.android.gms.internal.ads;

import android.util.JsonWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's JSON helper that the shrinker left under this name: writes a request's
 * headers as a "headers" array of name/value objects, one per value.
 */
public final class b10 {

	private b10() {
	}

	public static void e(final JsonWriter writer, final Map<?, ?> headers) throws IOException {
		if (headers == null) {
			return;
		}
		writer.name("headers").beginArray();
		for (final Map.Entry<?, ?> header : headers.entrySet()) {
			final Object values = header.getValue();
			final List<?> list = values instanceof List ? (List<?>) values : java.util.Collections.singletonList(values);
			for (final Object value : list) {
				writer.beginObject();
				writer.name("name").value(String.valueOf(header.getKey()));
				writer.name("value").value(value == null ? null : String.valueOf(value));
				writer.endObject();
			}
		}
		writer.endArray();
	}
}
