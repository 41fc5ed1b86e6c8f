package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the rewarded-ad service interface: takes a request and reports the load to the
 * callback.
 */
public interface fy {

	void y4(Bundle request, uy callback) throws RemoteException;
}
