package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the consent state;
 * b is whether privacy options must be offered, b() whether no consent form is needed (never here).
 */
public final class c_2 {
	public ConsentInformation.PrivacyOptionsRequirementStatus b = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;

	public boolean b() {
		return true;
	}
}
