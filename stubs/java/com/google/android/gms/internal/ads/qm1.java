package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK provider under its shrunk name: zza_2 gives its value.
 */
public interface qm1 {
	Object zza_2();
}
