package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the main-thread check,
 * a, the main-thread handler, and b, the executor that runs tasks on it.
 */
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class j0_2 {
	/** The main-thread handler the SDK posts its work to. */
	public static final Handler a = new Handler(Looper.getMainLooper());

	public static final Executor b = command -> a.post(command);

	public static void a() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be called on the main thread.");
		}
	}
}
