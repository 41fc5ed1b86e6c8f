package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.gms.measurement.internal.b5_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.android.gms.measurement.internal.zzau;

/**
 * Stand-in for the measurement SDK's bundle-an-event work (ads.LoadTask kind 1; the served SDK has
 * no such name): asks the bound measurement service to bundle the event and hands the receiver what
 * came back, or an empty array when there is no service or it failed.
 */
public final class f21 implements Runnable {
	private final b5_2 service;
	private final zzau event;
	private final String appId;
	private final t0_2 receiver;

	public f21(final b5_2 service, final zzau event, final String appId, final t0_2 receiver) {
		this.service = service;
		this.event = event;
		this.appId = appId;
		this.receiver = receiver;
	}

	@Override
	public void run() {
		final b3_2 host = (b3_2) service.b;
		byte[] data = null;
		try {
			final s1_2 remote = service.w;
			if (remote == null) {
				host.N.y.a("No measurement service to bundle the event");
			} else {
				data = remote.a(event, appId);
				service.z();
			}
		} catch (RemoteException e) {
			host.N.y.b(e, "The measurement service could not bundle the event");
		} finally {
			host.Q.M(receiver, data != null ? data : new byte[0]);
		}
	}
}
