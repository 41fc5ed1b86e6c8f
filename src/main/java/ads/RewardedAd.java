/*
 * Starts a rewarded ad load for a unit id. It checks that the context and id are non-null and that
 * the call is on the main thread. When two flags are both true, the load is handed to a LoadTask
 * on w00.b. Otherwise vy and y4 are called right here.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.w00;

import adcore.AdMetadata;
import adcore.LoadRequest;

import checks.ThreadChecks;

import adclient.ClientRegistry;
import adclient.RequestConverter;
import adclient.RequestData;

public abstract class RewardedAd {

	/**
	 * context and adUnitId are null-checked before the thread check. adRequest is not checked, and
	 * a null request fails with NullPointerException at adRequest.data.
	 */
	public static void load(final Context context, final String adUnitId, final LoadRequest adRequest, final RewardedAdLoadCallback loadCallback) {
		if (context == null) {
			throw new NullPointerException("Context cannot be null.");
		}
		if (adUnitId == null) {
			throw new NullPointerException("AdUnitId cannot be null.");
		}
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		aj.a(context);
		// The LoadTask route needs both jk.k.e() and the registry flag for aj.x9 to be true;
		// either being false keeps the load on the calling thread.
		if (((Boolean) jk.k.e()).booleanValue()) {
			if (((Boolean) ClientRegistry.instance.flags.get(aj.x9)).booleanValue()) {
				// Load on a background executor instead of the calling thread.
				w00.b.execute(new LoadTask(context, adUnitId, adRequest, loadCallback));
				return;
			}
		}
		// The inline path repeats LoadTask kind 0, except that an IllegalStateException here is
		// not caught and reaches the caller.
		vy loader = new vy(context, adUnitId);
		RequestData requestData = adRequest.data;
		try {
			fy service = loader.a;
			if (service != null) {
				service.y4(RequestConverter.toParcel(loader.b, requestData), new uy(loadCallback, loader));
			}
		} catch (RemoteException e) {
			c10.i("#007 Could not call remote method.", e);
		}
	}
	
	public abstract AdMetadata getAdMetadata();
	
	public abstract void show(Activity activity);

}
