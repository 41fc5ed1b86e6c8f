package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for a Play Billing library type under the name the shrinker left it: d() is the value
 * androidx.activity.u maps it to.
 */
public interface t2_2 {
	Object d();
}
