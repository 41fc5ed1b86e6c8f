package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Stand-in for compose-ui-graphics' internal bitmap-config conversion under the shrunk name a
 * library copy (app.util.CommonUtils) uses (1.7.6 keeps it internal): an ImageBitmapConfig value
 * (0 argb8888, 1 alpha8, 2 rgb565, 3 f16, 4 gpu) as Android's Bitmap.Config.
 */
public final class n_2 {

	public static Bitmap.Config b(final int config) {
		if (config == 1) {
			return Bitmap.Config.ALPHA_8;
		}
		if (config == 2) {
			return Bitmap.Config.RGB_565;
		}
		if (config == 3 && Build.VERSION.SDK_INT >= 26) {
			return Bitmap.Config.RGBA_F16;
		}
		if (config == 4 && Build.VERSION.SDK_INT >= 26) {
			return Bitmap.Config.HARDWARE;
		}
		return Bitmap.Config.ARGB_8888;
	}
}
