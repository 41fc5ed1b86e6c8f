package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.view.View;

/**
 * Stand-in for an ads SDK ad-view host that the shrinker left under this name: its ad view (a), the
 * ad (b), the remote ad it shows (c, destroyed by y()) and whether it was destroyed (v).
 */
public class ro0 {

	public interface RemoteAd {
		void y() throws RemoteException;
	}

	public View a;
	public Object b;
	public RemoteAd c;
	public boolean v;
}
