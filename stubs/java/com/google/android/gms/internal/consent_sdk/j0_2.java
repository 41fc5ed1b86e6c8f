package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for an internal type of the UMP consent SDK (the SDK is not served): the main-thread check,
 * and b, the executor that runs tasks on the main thread.
 */
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class j0_2 {
	public static final Executor b = command -> new Handler(Looper.getMainLooper()).post(command);

	public static void a() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be called on the main thread.");
		}
	}
}
