package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK's script engine, which the served SDK does not
 * have under this name: checks run before a request.
 */
import com.google.android.gms.internal.ads.gp;

public final class p4_2 {
	public static void c(final gp token) {
	}
}
