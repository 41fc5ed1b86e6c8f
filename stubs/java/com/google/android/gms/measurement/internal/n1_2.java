package com.google.android.gms.measurement.internal;

/**
 * Stand-in for the measurement service's flag value source under the name the shrinker left it:
 * zza_2() reads the value (androidx.activity.u is one).
 */
public interface n1_2 {
	Object zza_2();
}
