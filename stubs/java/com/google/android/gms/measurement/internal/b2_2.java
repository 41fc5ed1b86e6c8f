package com.google.android.gms.measurement.internal;

import android.util.Log;

/**
 * Stand-in for the measurement SDK's internal logger (the served SDK has no such name): channels by
 * level, y errors, O and Q warnings, T verbose notes, each written to the Android log.
 */
public final class b2_2 {
	public final Channel y = new Channel(Log.ERROR);
	public final Channel O = new Channel(Log.WARN);
	public final Channel Q = new Channel(Log.WARN);
	public final Channel T = new Channel(Log.VERBOSE);

	/** One level of the logger. */
	public static final class Channel {
		private final int priority;

		Channel(final int priority) {
			this.priority = priority;
		}

		public void a(final String message) {
			Log.println(priority, "Measurement", message);
		}

		public void b(final Object value, final String message) {
			Log.println(priority, "Measurement", message + ": " + value);
		}
	}
}
