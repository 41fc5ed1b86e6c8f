package androidx.media3.common;

import android.os.Bundle;

/**
 * Stand-in for Media3's MediaItem as the shrinker left it under this name (1.4.1 has no class of this
 * name), with only the part the tree's copies use: its live configuration (e_2), built back from a
 * Bundle under the keys y ... P (MediaItem.LiveConfiguration's own keys, in its field order). The
 * configuration holds the same values as Media3's own one (configuration).
 */
public final class k_2 {

	private k_2() {
	}

	/** A live playback configuration: target, minimum and maximum offset and playback speeds. */
	public static final class e_2 implements Bundleable {

		public static final String y = "0";
		public static final String z = "1";
		public static final String N = "2";
		public static final String O = "3";
		public static final String P = "4";

		public final MediaItem.LiveConfiguration configuration;

		public e_2(final long targetOffsetMs, final long minOffsetMs, final long maxOffsetMs,
				final float minPlaybackSpeed, final float maxPlaybackSpeed) {
			this.configuration = new MediaItem.LiveConfiguration.Builder()
					.setTargetOffsetMs(targetOffsetMs)
					.setMinOffsetMs(minOffsetMs)
					.setMaxOffsetMs(maxOffsetMs)
					.setMinPlaybackSpeed(minPlaybackSpeed)
					.setMaxPlaybackSpeed(maxPlaybackSpeed)
					.build();
		}
	}
}
