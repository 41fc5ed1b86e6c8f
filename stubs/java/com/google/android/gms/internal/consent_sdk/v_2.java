package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the UMP consent SDK's per-process component (the SDK is not served): the consent
 * state (b(), whose b() tells whether ads may be requested) and the form loader (c()). Without the
 * consent server no form can be built, so the loader's form reference (c) stays empty.
 */
public final class v_2 {

	private static v_2 instance;

	private final Application application;
	private final FormLoader loader;

	private v_2(final Application application) {
		this.application = application;
		this.loader = new FormLoader(application);
	}

	public static synchronized v_2 a(final Context context) {
		if (instance == null) {
			instance = new v_2((Application) context.getApplicationContext());
		}
		return instance;
	}

	public Consent b() {
		return new Consent(application);
	}

	public FormLoader c() {
		return loader;
	}

	/** The consent state of the process. */
	public static final class Consent {
		private final Context context;

		Consent(final Context context) {
			this.context = context;
		}

		/** Whether ads may be requested. */
		public boolean b() {
			return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
		}
	}

	/** Loads the form: the form that can be built (c) and the loader state it is loaded into (a). */
	public static final class FormLoader {
		public final AtomicReference<r_2> c = new AtomicReference<>();
		public final h_2.Provider a;

		FormLoader(final Application application) {
			this.a = () -> new g(new f(application));
		}
	}
}
