package androidx.compose.ui.graphics;

import android.graphics.Bitmap;

/**
 * Stand-in for compose-ui-graphics' internal Android image bitmap under the shrunk name a library
 * copy (app.util.CommonUtils) uses (1.7.6 keeps it internal): holds the Android bitmap.
 */
public final class l_2 {

	public final Bitmap bitmap;

	public l_2(final Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
