package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for an ads SDK client that the shrinker left under this name
 * (app.constraints.ConstraintTrackers creates it once per configuration): the context, version
 * parcel, configured value and source it is built with.
 */
public final class wr {

	public final Context a;
	public final zzcbt b;
	public final String c;
	public final rg1 d;

	public wr(final Context context, final zzcbt parcel, final String value, final rg1 source) {
		this.a = context;
		this.b = parcel;
		this.c = value;
		this.d = source;
	}
}
