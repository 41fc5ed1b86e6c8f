package androidx.compose.foundation.gestures;

import android.util.JsonReader;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.io.IOException;
import reportjson.ReportJson;

/**
 * Stand-in for the Crashlytics frame parser the shrinker merged under this name (compose-foundation
 * has no class of this name): reads one stack frame of a thread (pc, symbol, file, offset,
 * importance) from a report's JSON; unknown names are skipped.
 */
public final class s_2 implements ReportJson.ObjectParser<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> {

	@Override
	public CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame parse(final JsonReader reader) throws IOException {
		final CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.Builder builder =
				CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.builder();
		reader.beginObject();
		while (reader.hasNext()) {
			switch (reader.nextName()) {
				case "pc":
					builder.setPc(reader.nextLong());
					break;
				case "symbol":
					builder.setSymbol(reader.nextString());
					break;
				case "file":
					builder.setFile(reader.nextString());
					break;
				case "offset":
					builder.setOffset(reader.nextLong());
					break;
				case "importance":
					builder.setImportance(reader.nextInt());
					break;
				default:
					reader.skipValue();
			}
		}
		reader.endObject();
		return builder.build();
	}
}
