package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): a loaded consent form; h marks it shown, a is the Application, b holds the activity, g is the form view, f its dialog, j and k the listeners, l whether it is still loading; a(...) loads it.
 */
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import consent.ConsentFormDismissedListener;
import consent.ConsentFormLoadListener;
import consent.FormErrorRelay;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class o_2 {
	public final AtomicBoolean h = new AtomicBoolean(false);
	public final Application a;
	public final AtomicReference<m_2> k = new AtomicReference<>();
	public final Host b = new Host();
	public final FormView g;
	public Dialog f;
	public final AtomicReference<ConsentFormDismissedListener> j = new AtomicReference<>();
	public boolean l;

	public o_2(final Application application) {
		this.a = application;
		this.g = new FormView(application);
	}

	/** Loads the form; there is nothing to fetch here, so it is handed to onLoaded at once. */
	public void a(final ConsentFormLoadListener onLoaded, final FormErrorRelay onFailed) {
		onLoaded.showForm(this);
	}

	public static class Host {
		public Object a;
	}

	public static class FormView extends FrameLayout {
		public FormView(final Context context) {
			super(context);
		}

		/** Tells the form of an event. */
		public void a(final String event, final String args) {
		}
	}
}
