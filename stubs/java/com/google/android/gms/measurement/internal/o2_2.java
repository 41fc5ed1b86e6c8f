package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the measurement SDK's stored settings (the served SDK has no such name): w() is the
 * consent in force (every type granted until denied), y the stored app instance id.
 */
public final class o2_2 {
	private final Consent consent = new Consent();
	public final Stored y;

	public o2_2(final Context context) {
		this.y = new Stored(context.getSharedPreferences("measurement.settings", Context.MODE_PRIVATE), "app_instance_id");
	}

	public Consent w() {
		return consent;
	}

	/** The consent in force. */
	public static final class Consent {
		private final Set<FirebaseAnalytics.ConsentType> denied = EnumSet.noneOf(FirebaseAnalytics.ConsentType.class);

		/** Whether the type is granted. */
		public boolean f(final FirebaseAnalytics.ConsentType type) {
			return !denied.contains(type);
		}
	}

	/** One stored string; b sets it (null removes it). */
	public static final class Stored {
		private final SharedPreferences preferences;
		private final String key;

		Stored(final SharedPreferences preferences, final String key) {
			this.preferences = preferences;
			this.key = key;
		}

		public void b(final String value) {
			preferences.edit().putString(key, value).apply();
		}
	}
}
