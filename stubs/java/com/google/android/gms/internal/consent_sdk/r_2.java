package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): a form that can be
 * built for the consent the user has to give.
 */
public class r_2 {
}
