package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK executors: {@link #b} runs work off the calling thread.
 */
public final class w00 {

	public static final Executor b = Executors.newSingleThreadExecutor();
}
