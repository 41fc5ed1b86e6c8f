package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK function type under the name the shrinker left it: a turns an x50 into a
 * value (androidx.activity.u is one).
 */
public interface pz {
	Object a(x50 x);
}
