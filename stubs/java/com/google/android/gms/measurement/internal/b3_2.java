package com.google.android.gms.measurement.internal;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the measurement SDK's host of its parts (the served SDK has no such name), one per
 * application context (of): a the context, N the logger, Q the utilities, z the stored settings,
 * U the app identity, p() the service client; d, e and g check a part was made.
 */
public final class b3_2 {
	private static final Map<Context, b3_2> hosts = new WeakHashMap<>();

	public final Context a;
	public final b2_2 N = new b2_2();
	public final c6_2 Q;
	public final o2_2 z;
	public final e4_2 U = new e4_2();
	private final b5_2 serviceClient;

	private b3_2(final Context context) {
		this.a = context;
		this.Q = new c6_2(this);
		this.z = new o2_2(context);
		this.serviceClient = new b5_2(this);
	}

	public static synchronized b3_2 of(final Context context) {
		final Context application = context.getApplicationContext();
		b3_2 host = hosts.get(application);
		if (host == null) {
			host = new b3_2(application);
			hosts.put(application, host);
		}
		return host;
	}

	public b5_2 p() {
		return serviceClient;
	}

	public static void d(final Object part) {
		check(part);
	}

	public static void e(final Object part) {
		check(part);
	}

	public static void g(final Object part) {
		check(part);
	}

	private static void check(final Object part) {
		if (part == null) {
			throw new IllegalStateException("Part not made yet");
		}
	}
}
