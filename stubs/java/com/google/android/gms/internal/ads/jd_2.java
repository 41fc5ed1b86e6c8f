package com.google.android.gms.internal.ads;

import android.os.Parcel;

/**
 * Stand-in for the ads SDK's parcel helper as the shrinker left it under this name: b marks a binder
 * reply as carrying no exception.
 */
public final class jd_2 {

	private jd_2() {
	}

	public static void b(final Parcel reply) {
		reply.writeNoException();
	}
}
