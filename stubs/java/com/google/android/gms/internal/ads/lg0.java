package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ads SDK listener under its shrunk name: told the context (c).
 */
public interface lg0 {
	void c(Context context);
}
