package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the consent info
 * updater; b is the main-thread handler its listeners are told on, e the form loader.
 */
public final class d1_2 {
	public final Handler b;
	public final q e;

	public d1_2(final Handler handler, final q formLoader) {
		this.b = handler;
		this.e = formLoader;
	}
}
