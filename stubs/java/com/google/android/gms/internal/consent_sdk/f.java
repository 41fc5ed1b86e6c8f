package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): what a consent form
 * is built with, the Application (a).
 */
public final class f {
	public final Application a;

	public f(final Application application) {
		this.a = application;
	}
}
