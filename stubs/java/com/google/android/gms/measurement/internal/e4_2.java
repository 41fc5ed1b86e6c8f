package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for an internal type of the measurement SDK (the served SDK has no such name): the app
 * identity; z is the app instance id held in memory.
 */
public final class e4_2 {
	public final AtomicReference<String> z = new AtomicReference<>();
}
