package com.ixdevia.abookpro.local.datasource.localTracks;

import android.os.Build;

public interface LocalTracksContract {
	Columns COLUMNS = Columns.INSTANCE;

	/**
	 * pathColumn is fixed once when the class loads, from the running device's API level.
	 */
	final class Columns {
		public static final Columns INSTANCE = new Columns();
		// Path column: relative_path on API 29 and later, _data before.
		public static final String pathColumn = Build.VERSION.SDK_INT >= 29 ? "relative_path" : "_data";
	}
}
