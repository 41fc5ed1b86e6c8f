package tracks;

import androidx.media3.common.Bundleable;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.t_2;
import androidx.media3.exoplayer.source.TrackGroupArray;

/**
 * Stand-in for Media3 ExoPlayer's TrackGroupArray under the name the tree's copies use: the track groups
 * of a period (held as Media3's own TrackGroupArray, groups), KEY_GROUPS the key of their list in its
 * Bundle (TrackGroupArray's own key).
 */
public final class TrackGroups implements Bundleable {

	public static final String KEY_GROUPS = "0";

	public final TrackGroupArray groups;

	public TrackGroups(final t_2... items) {
		final TrackGroup[] trackGroups = new TrackGroup[items.length];
		for (int i = 0; i < items.length; i++) {
			trackGroups[i] = items[i].group;
		}
		this.groups = new TrackGroupArray(trackGroups);
	}
}
