package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): presents a form on
 * a web host; {@link #a} provides the consent form (o_2) in the host's application.
 */
public final class h_2 {

	public interface Provider {
		Object b();
	}

	public final Provider a;

	public h_2(final f host, final r_2 form) {
		this.a = () -> new o_2(host.a);
	}
}
