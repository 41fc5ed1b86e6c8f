package okhttp3;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for OkHttp's header list as app.net.headers.HeadersReader builds it: names and values
 * in the order read. Its builder adds leniently (any name, even empty; the value trimmed), which
 * OkHttp 4 keeps internal.
 */
public final class n_2 {

	public final List<String> namesAndValues;

	n_2(final List<String> namesAndValues) {
		this.namesAndValues = namesAndValues;
	}

	public static final class a_2 {

		private final List<String> namesAndValues = new ArrayList<>();

		public a_2 b(final String name, final String value) {
			namesAndValues.add(name);
			namesAndValues.add(value.trim());
			return this;
		}

		public n_2 c() {
			return new n_2(new ArrayList<>(namesAndValues));
		}
	}
}
