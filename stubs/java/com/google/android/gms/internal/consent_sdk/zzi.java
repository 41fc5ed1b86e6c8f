package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): an error with its code, turned into the public error by a().
 */
import formerrors.ConsentFormError;

public final class zzi extends Exception {
	private final int code;

	public zzi(final int code, final String message) {
		super(message);
		this.code = code;
	}

	public ConsentFormError a() {
		return new ConsentFormError(code, getMessage());
	}
}
