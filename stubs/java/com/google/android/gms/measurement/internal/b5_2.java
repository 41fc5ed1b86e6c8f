package com.google.android.gms.measurement.internal;

/**
 * Stand-in for the measurement SDK's client of its remote service (the served SDK has no such
 * name): b is the host, w the bound service (none without Google Play); A runs work for the
 * service, z notes that it was used; p() and r() are its thread and start-up checks.
 */
public final class b5_2 {
	public final Object b;
	public s1_2 w;
	public long lastUsed;

	public b5_2(final b3_2 host) {
		this.b = host;
	}

	/** Checks the caller may use the service client: the stand-in has no worker thread to check. */
	public void p() {
	}

	/** Checks the client was set up: it is from its construction. */
	public void r() {
	}

	public void A(final Runnable work) {
		work.run();
	}

	public void z() {
		lastUsed = android.os.SystemClock.elapsedRealtime();
	}
}
