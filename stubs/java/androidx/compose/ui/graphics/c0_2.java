package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import androidx.annotation.RequiresApi;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * Stand-in for compose-ui-graphics' internal API 26 bitmap helper under the shrunk name a library
 * copy (app.util.CommonUtils) uses (1.7.6 keeps it internal): creates a bitmap with alpha and a
 * colour space.
 */
public final class c0_2 {

	@RequiresApi(26)
	public static Bitmap c(final int width, final int height, final int config, final boolean hasAlpha,
			final Rgb colorSpace) {
		return Bitmap.createBitmap(null, width, height, n_2.b(config), hasAlpha,
				AndroidColorSpace_androidKt.toAndroidColorSpace(colorSpace));
	}
}
