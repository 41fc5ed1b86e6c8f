package androidx.media3.common;

import android.os.Bundle;

/**
 * Stand-in for media3-common's Bundleable (1.4.1 dropped it) under the shrunk name the tree's merged
 * classes use: a_2 is its Creator, which rebuilds an object from a bundle (c). The 1.4.1 types the
 * creators rebuild (PlaybackException, PlaybackParameters ...) no longer implement Bundleable, so a
 * creator may hand back any type.
 */
public interface d_2 {

	interface a_2<T> {
		T c(Bundle bundle);
	}
}
