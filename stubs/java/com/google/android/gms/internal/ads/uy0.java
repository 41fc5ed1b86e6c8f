package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: one of the parts a p21
 * combines.
 */
public class uy0 {

	/** The adapter holder (be1) this part wraps. */
	public Object b;
}
