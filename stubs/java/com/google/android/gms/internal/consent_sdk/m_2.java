package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): follows the activity that shows a form and closes the form when it is destroyed.
 */
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class m_2 implements Application.ActivityLifecycleCallbacks {
	private final o_2 form;
	private final Activity activity;

	public m_2(final o_2 form, final Activity activity) {
		this.form = form;
		this.activity = activity;
	}

	@Override public void onActivityCreated(Activity a, Bundle b) {}
	@Override public void onActivityStarted(Activity a) {}
	@Override public void onActivityResumed(Activity a) {}
	@Override public void onActivityPaused(Activity a) {}
	@Override public void onActivityStopped(Activity a) {}
	@Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

	@Override
	public void onActivityDestroyed(final Activity a) {
		if (a == activity && form.f != null) {
			form.f.dismiss();
			form.f = null;
			form.a.unregisterActivityLifecycleCallbacks(this);
		}
	}
}
