package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an internal type of the measurement SDK's script engine, which the served SDK does not
 * have under this name: the name of one function of a handler group.
 */
public final class zzbl_2 {
	private final String name;

	public zzbl_2(final String name) {
		this.name = name;
	}

	public Object zzb() {
		return name;
	}
}
