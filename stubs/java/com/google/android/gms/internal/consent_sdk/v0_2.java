package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the UMP consent SDK's internal provider of the Application (the SDK is not
 * served): b() hands the value out.
 */
public interface v0_2 {
	Object b();
}
