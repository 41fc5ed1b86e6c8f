package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote rewarded-ad service: takes a load request and the callback
 * that hears its result.
 */
public interface fy {
	void y4(Bundle request, uy callback) throws RemoteException;
}
