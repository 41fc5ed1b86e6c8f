package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the resources a
 * consent form is built from, once fetched. No form server is reached here, so none is ever held.
 */
public final class r_2 {
}
