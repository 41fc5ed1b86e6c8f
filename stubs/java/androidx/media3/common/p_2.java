package androidx.media3.common;

import android.os.Bundle;

/**
 * Stand-in for Media3's Rating as the shrinker left it under this name (1.4.1 has no class of this
 * name): the key of the rating type in a rating's Bundle (a) and the creator that builds a rating
 * back from its Bundle by that type (b). The percentage rating (m_2) is the one type the tree has.
 */
public abstract class p_2 implements Bundleable {

	public static final String a = "0";

	public static final Bundleable.Creator<p_2> b = bundle -> {
		final int type = bundle.getInt(a, -1);
		if (type == m_2.TYPE) {
			return m_2.fromBundle(bundle);
		}
		throw new IllegalArgumentException("Unknown RatingType: " + type);
	};
}
