package androidx.media3.common;

import android.util.SparseBooleanArray;

/**
 * Stand-in for Media3's FlagSet as the shrinker left it under this name (1.4.1 has no class of this
 * name): a set of int flags, the keys held true.
 */
public final class g {

	public final SparseBooleanArray a;

	public g(final SparseBooleanArray flags) {
		this.a = flags;
	}
}
