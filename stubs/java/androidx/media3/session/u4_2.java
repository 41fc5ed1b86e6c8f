package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

/**
 * Stand-in for media3-session's SessionResult as the shrinker left it under this name (1.4.1 has no
 * class of this name; its constructor with the completion time is private): the result code, the
 * time the result was made and its extras; v, w, x are the keys of code, extras and time in its Bundle
 * (SessionResult's own keys).
 */
public final class u4_2 implements Bundleable {

	public static final String v = "0";
	public static final String w = "1";
	public static final String x = "2";

	public final int resultCode;
	public final long completionTimeMs;
	public final Bundle extras;

	public u4_2(final int resultCode, final long completionTimeMs, final Bundle extras) {
		this.resultCode = resultCode;
		this.completionTimeMs = completionTimeMs;
		this.extras = extras;
	}
}
