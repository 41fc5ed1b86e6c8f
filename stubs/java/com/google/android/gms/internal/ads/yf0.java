package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK type under the name the shrinker left it: n() is the action
 * androidx.activity.u runs on it.
 */
public interface yf0 {
	void n();
}
