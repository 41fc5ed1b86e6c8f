package androidx.compose.ui.text;

import androidx.compose.ui.util.InlineClassHelperKt;

/**
 * Stand-in for compose-ui-text's text range accessors under the shrunk name a library copy
 * (app.util.CommonUtils) uses, on a range packed as TextRange packs it (start in the high half,
 * end in the low half).
 */
public final class t_2 {

	/** The length (the larger end minus the smaller). */
	public static int d(final long range) {
		return Math.abs(e(range) - f(range));
	}

	/** The end. */
	public static int e(final long range) {
		return InlineClassHelperKt.unpackInt2(range);
	}

	/** The start. */
	public static int f(final long range) {
		return InlineClassHelperKt.unpackInt1(range);
	}
}
