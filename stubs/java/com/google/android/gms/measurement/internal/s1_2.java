package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/**
 * Stand-in for the measurement SDK's remote service interface (the served SDK has no such name): W1
 * asks for the app instance id, a bundles an event for an app; no such service is bound here.
 */
public interface s1_2 {
	String W1(zzq app) throws RemoteException;

	byte[] a(zzau event, String appId) throws RemoteException;
}
