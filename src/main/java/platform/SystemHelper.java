/*
 * Holds static helpers that register a receiver with an explicit flags value and delete a path
 * only if present.
 */
package platform;

import android.content.Context;
import android.content.IntentFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import app.core.EventReceiver;

public final class SystemHelper {

	public static void registerReceiver(Context context, EventReceiver receiver, IntentFilter filter) {
		// Passes the literal value 4 as the flags argument of the three-argument registerReceiver.
		context.registerReceiver(receiver, filter, 4);
	}
	
	public static void deleteIfExists(Path path) throws IOException {
		// The boolean result is dropped, so a missing file is not an error, but other IOExceptions
		// propagate.
		Files.deleteIfExists(path);
	}
	
}
