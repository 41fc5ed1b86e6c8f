package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the consent form
 * loader; a.b() hands out a new form builder (g), c holds the fetched form resources (none here),
 * b the form preloaded for later.
 */
public final class q {
	public final t0_2 a;
	public final AtomicReference<r_2> c = new AtomicReference<>();
	public final AtomicReference<o_2> b = new AtomicReference<>();

	public q(final f base) {
		this.a = () -> new g(base);
	}
}
