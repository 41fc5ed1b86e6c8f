package com.google.android.gms.measurement.internal;

/**
 * Stand-in for an internal type of the measurement SDK (the served SDK has no such name): the
 * upload job helper; a is its job service (an f5_2).
 */
public final class g5_2 {
	public final Object a;

	public g5_2(final f5_2 service) {
		this.a = service;
	}
}
