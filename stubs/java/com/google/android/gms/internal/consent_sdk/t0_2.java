package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the UMP consent SDK's internal provider type (the SDK is not served): a source of
 * one value, handed out by b().
 */
public interface t0_2 {
	Object b();
}
