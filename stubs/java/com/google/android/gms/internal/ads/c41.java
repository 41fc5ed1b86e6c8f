package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ads SDK mediation adapter under its shrunk name: e shows the ad (flag: whether
 * it plays muted) in this context.
 */
public interface c41 {
	void e(boolean flag, Context context, eg0 callback) throws zzdif_2;
}
