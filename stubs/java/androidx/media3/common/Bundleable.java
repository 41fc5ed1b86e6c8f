package androidx.media3.common;

import android.os.Bundle;

/**
 * Stands in for Media3's Bundleable (1.4.1 no longer has it), with only the member the tree's copies
 * call: an object that a Creator builds back from a Bundle. The copies call the Creator's method by
 * its shrunk name, c. The 1.4.1 types some creators rebuild (PlaybackException, PlaybackParameters ...)
 * no longer implement Bundleable, so a creator may hand back any type.
 */
public interface Bundleable {

	/** Builds an object back from its Bundle. */
	interface Creator<T> {
		T c(Bundle bundle);
	}
}
