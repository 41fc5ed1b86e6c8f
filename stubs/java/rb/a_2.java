package rb;

import android.util.JsonReader;
import java.io.IOException;

/**
 * Stand-in for Crashlytics' report JSON transform (CrashlyticsReportJsonTransform, see also
 * reportjson.ReportJson) under a second shrunk name: a_3 is its object parser, b reads one stack frame
 * (the parser the frames of threads and of exceptions share; it is
 * androidx.compose.foundation.gestures.s_2).
 */
public final class a_2 {

	private a_2() {
	}

	public interface a_3<T> {
		T b(JsonReader reader) throws IOException;
	}

	public static Object b(final JsonReader reader) throws IOException {
		return new androidx.compose.foundation.gestures.s_2().parse(reader);
	}
}
