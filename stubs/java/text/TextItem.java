package text;

import androidx.media3.common.Bundleable;
import androidx.media3.common.text.Cue;

/**
 * Stands in for a Media3 text cue under the name the tree's copies use (Media3 1.4.1's Cue is no longer
 * Bundleable): one cue (cue), and the creator that reads it back from its Bundle through Cue's own reader.
 */
public final class TextItem implements Bundleable {

	public static final Bundleable.Creator<TextItem> CREATOR = bundle -> new TextItem(Cue.fromBundle(bundle));

	public final Cue cue;

	public TextItem(final Cue cue) {
		this.cue = cue;
	}
}
