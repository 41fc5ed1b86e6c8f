package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type that the shrinker left under this name: a function from one value to
 * another.
 */
public interface if1 {
	Object d_5(Object input);
}
