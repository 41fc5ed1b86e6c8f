package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK listener under its shrunk name, built with its kind; no member is called.
 */
public class jl0 {

	public final int kind;

	public jl0(final int kind) {
		this.kind = kind;
	}
}
