package com.google.android.gms.internal.ads;

/**
 * Stand-in for the bundled Tink's legacy proto parameters under the name the shrinker left them: the
 * parameters of a key type no parser is registered for, kept as their serialization a.
 */
public final class dw1 extends xr1 {

	public final ax1 a;

	public dw1(final ax1 a) {
		this.a = a;
	}
}
