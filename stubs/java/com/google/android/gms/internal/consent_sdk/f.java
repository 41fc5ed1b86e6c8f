package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the consent form's
 * web host, in the application, that a form presenter (h_2) is built with.
 */
public class f {
	public final Application a;

	public f(final Application application) {
		this.a = application;
	}
}
