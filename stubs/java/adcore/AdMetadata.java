package adcore;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK ad metadata: the values the ad reports about itself.
 */
public final class AdMetadata {

	public final Bundle values;

	public AdMetadata(final Bundle values) {
		this.values = values;
	}
}
