package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Stand-in for the UMP consent SDK's internal holder of the Application (the SDK is not served):
 * keeps the Application it is built with.
 */
public final class u {

	public final Application a;

	public u(final Application application) {
		this.a = application;
	}
}
