package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the shrunk Play Core tasks main-thread executor (tasks.TaskExecutors' default for
 * listeners added without an executor): runs each runnable on the main looper.
 */
public final class hi2 implements Executor {

	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void execute(final Runnable runnable) {
		handler.post(runnable);
	}
}
