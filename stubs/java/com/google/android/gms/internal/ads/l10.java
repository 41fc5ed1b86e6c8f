package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK executors under their shrunk name: {@link #e} runs work on the main
 * thread.
 */
public final class l10 {

	public static final Executor e = command -> new Handler(Looper.getMainLooper()).post(command);
}
