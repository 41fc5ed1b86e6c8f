package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.view.View;

/**
 * Stand-in for an internal type of the ads SDK (app.ads.SwitchRunnable kind 2): the holder of a
 * shown ad; a is its view, b what the view shows, c the ad it destroys, v whether it was destroyed.
 */
public class ro0 {
	public View a;
	public Object b;
	public Ad c;
	public boolean v;

	/** The ad a holder destroys. */
	public interface Ad {
		/** Destroys the ad. */
		void y() throws RemoteException;
	}
}
