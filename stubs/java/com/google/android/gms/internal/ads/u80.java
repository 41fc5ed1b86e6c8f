package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK value kept as a constant by androidx.activity.u under the name the shrinker
 * left it (kind selects which); the tree calls none of its members.
 */
public final class u80 {

	public final int kind;

	public u80(final int kind) {
		this.kind = kind;
	}
}
