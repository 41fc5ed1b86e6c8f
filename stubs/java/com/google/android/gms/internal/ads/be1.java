package com.google.android.gms.internal.ads;

import wrappers.ValueWrapper;

/**
 * Stand-in for an ads SDK adapter holder under its shrunk name: the remote adapter {@link #a} and
 * the switch c (whether the ad is muted).
 */
public class be1 {

	/** The remote adapter: V1 hands it the wrapped context to start with. */
	public interface Remote {
		void V1(ValueWrapper context) throws android.os.RemoteException;
	}

	public final Remote a;
	public boolean muted;

	public be1(final Remote a) {
		this.a = a;
	}

	public void c(final boolean muted) {
		this.muted = muted;
	}
}
