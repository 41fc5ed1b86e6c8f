package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK flag registry: the flags the callers read, with their defaults.
 */
public final class aj {

	/** The configured value the first ads client (wr) of app.constraints.ConstraintTrackers is built with; none without a server configuration. */
	public static final qi a = new qi(null);

	/**
	 * The pattern an ad request's U must match for the request to be tagged
	 * (androidx.compose.foundation.gestures.n_2); without a server configuration it is empty, which no
	 * non-empty U matches.
	 */
	public static final qi J7 = new qi("");

	/** Whether a new callback takes over its owner's state (app.util3.ManagedWrapper). */
	public static final qi W2 = new qi(Boolean.FALSE);

	/** Whether a rewarded load may move to the background executor. */
	public static final qi x9 = new qi(Boolean.FALSE);

	/** Whether the overlay keeps its first reported URL instead of the one an event carries. */
	public static final qi H9 = new qi(Boolean.FALSE);

	/** Whether an ad request's URL and POST body are written with its response (androidx.activity.u). */
	public static final qi i8 = new qi(Boolean.FALSE);

	/**
	 * Prepares the flags for this context. The stand-in has no server configuration to read, so
	 * every flag keeps its default.
	 */
	public static void a(final Context context) {
		context.getApplicationContext();
	}
}
