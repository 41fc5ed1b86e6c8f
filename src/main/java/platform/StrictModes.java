/*
 * Turns on unbuffered-I/O detection on a thread-policy builder. The call needs API 26 or later.
 */
package platform;

import android.os.StrictMode;

public final class StrictModes {

	public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
		builder.detectUnbufferedIo();
	}
	
}
