package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the SDK's parts for
 * the process, made once by a(context); b() is the consent state, c() the consent form loader.
 */
public final class v_2 {
	private static v_2 instance;

	private final c_2 state = new c_2();
	private final q formLoader;

	private v_2(final Application application) {
		this.formLoader = new q(new f(application));
	}

	public static synchronized v_2 a(final Context context) {
		if (instance == null) {
			instance = new v_2((Application) context.getApplicationContext());
		}
		return instance;
	}

	public c_2 b() {
		return state;
	}

	public q c() {
		return formLoader;
	}
}
