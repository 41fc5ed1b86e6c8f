package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ads SDK renderers factory under its shrunk name: holds the context {@link #c}.
 */
public class h40 {

	public final Context c;

	public h40(final Context c) {
		this.c = c;
	}
}
