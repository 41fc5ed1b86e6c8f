package text;

import androidx.media3.common.Bundleable;

import java.util.List;

/**
 * Stands in for a Media3 cue group under the name the tree's copies use (Media3 1.4.1's CueGroup is no
 * longer Bundleable): the cues shown at one presentation time, and the keys of both in a Bundle (as
 * CueGroup writes them).
 */
public final class TextGroup implements Bundleable {

	public static final String KEY_ITEMS = "0";
	public static final String KEY_TIME = "1";

	public final long presentationTimeUs;
	public final List<TextItem> items;

	public TextGroup(final long presentationTimeUs, final List<TextItem> items) {
		this.presentationTimeUs = presentationTimeUs;
		this.items = items;
	}
}
