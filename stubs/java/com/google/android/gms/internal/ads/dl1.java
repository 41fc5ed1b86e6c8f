package com.google.android.gms.internal.ads;

import android.os.Build;

/**
 * Stand-in for the ads SDK's media utilities (app.api.client.DispatchRunnable kind 1; the served
 * SDK has no such name): a is the device's SDK level.
 */
public final class dl1 {
	public static final int a = Build.VERSION.SDK_INT;

	private dl1() {
	}
}
