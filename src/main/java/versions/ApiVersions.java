package versions;

import android.os.Build;

/**
 * Checks of the platform API level the app runs on.
 */
public final class ApiVersions {

	private ApiVersions() {}

	/** Android 8.0 (API 26) or newer. */
	public static boolean isAtLeastO() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	/** Android 11 (API 30) or newer. */
	public static boolean isAtLeastR() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	}

}
