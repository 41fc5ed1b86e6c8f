/*
 * Runs one of two deferred jobs, chosen by kind. Each constructor picks the job and stores its
 * arguments in the untyped slots first, second, third and unitId, which run() casts back. Kind 0
 * builds a vy from the context and unit id and, when its a field is set, calls y4 with the
 * converted request data and a uy wrapping the callback. Kind 1 gets a b5_2 from the host that
 * reflection pulls out of an AppMeasurementDynamiteService and checks availability through
 * PlayServicesAvailability. It then either sends the receiver an empty byte array or passes an f21
 * to that b5_2's A method.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.f21;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.gms.measurement.internal.b5_2;
import com.google.android.gms.measurement.internal.c6_2;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzhw;

import java.lang.reflect.Field;

import adcore.LoadRequest;

import adclient.RequestConverter;
import adclient.RequestData;

import playservices.PlayServicesAvailability;

public final class LoadTask implements Runnable {

	/**
	 * Selects which of the two tasks run() performs.
	 */
	public final int kind;

	/**
	 * Slot contents depend on kind. For kind 0, first is the Context, second the LoadRequest and
	 * third the RewardedAdLoadCallback. For kind 1, first is the t0_2 receiver, second the zzau
	 * event and third the AppMeasurementDynamiteService. A mismatched slot fails with
	 * ClassCastException in run().
	 */
	public final Object first;
	public final String unitId;
	public final Object second;
	public final Object third;

	@Override
	public final void run() {
		// Only kinds 0 and 1 are handled; any other value makes run() return without doing
		// anything.
		switch (kind) {
			case 0: {
				Context context = (Context) first;
				LoadRequest adRequest = (LoadRequest) second;
				RewardedAdLoadCallback loadCallback = (RewardedAdLoadCallback) third;
				try {
					// The vy is built inside the outer try, so an IllegalStateException from its
					// construction or from the later steps goes to hw.c(context).a under the label
					// "RewardedAd.load" and is not rethrown to the executor.
					vy loader = new vy(context, unitId);
					RequestData requestData = adRequest.data;
					try {
						fy service = loader.a;
						// When loader.a is null, y4 is not called and this code never touches the
						// callback.
						if (service != null) {
							service.y4(RequestConverter.toParcel(loader.b, requestData), new uy(loadCallback, loader));
						}
					} catch (RemoteException e) {
						// A RemoteException from y4 is handed to c10.i with this message and then
						// swallowed.
						c10.i("#007 Could not call remote method.", e);
					}
				} catch (IllegalStateException e) {
					hw.c(context).a("RewardedAd.load", e);
				}
				break;
			}
			case 1: {
				{
					// host() relies on reflection; its IllegalStateException is not caught in this
					// case and propagates out of run().
					b5_2 service = host((AppMeasurementDynamiteService)this.third).p();
					t0_2 receiver = (t0_2)this.first;
					zzau event = (zzau)this.second;
					String str = this.unitId;
					service.p();
					service.r();
					b3_2 host = (b3_2) service.b;
					c6_2 utils = host.Q;
					b3_2.d(utils);
					utils.getClass();
					Context context = ((b3_2) utils.b).a;
					// Any nonzero result from checkAvailability takes the logging branch; only
					// zero schedules the f21.
					if (PlayServicesAvailability.instance.checkAvailability(context, 12451000) != 0) {
						b2_2 logger = host.N;
						b3_2.g(logger);
						logger.O.a("Not bundling data. Service unavailable or out of date");
						c6_2 utils2 = host.Q;
						b3_2.d(utils2);
						// On the unavailable path the receiver still gets a reply, a zero-length
						// byte array, and not silence.
						utils2.M(receiver, new byte[0]);
					} else {
						service.A(new f21(service, event, str, receiver));
					}
				}
				break;
			}
		}
	}
	
	public LoadTask(Context context, String adUnitId, LoadRequest adRequest, RewardedAdLoadCallback loadCallback) {
		this.kind = 0;
		this.first = context;
		this.unitId = adUnitId;
		this.second = adRequest;
		this.third = loadCallback;
	}
	
	/**
	 * The arguments land in different slots from their order: the service goes to third, the
	 * receiver to first, the event to second.
	 */
	public LoadTask(AppMeasurementDynamiteService first, t0_2 receiver, zzau event, String str) {
		this.kind = 1;
		this.third = first;
		this.first = receiver;
		this.second = event;
		this.unitId = str;
	}

	/**
	 * AppMeasurementDynamiteService keeps its measurement host package-private (zza, set when the
	 * service is initialised; the library has no public equivalent): the host here is the one for
	 * that host's context. An uninitialised service throws NullPointerException.
	 */
	private static b3_2 host(AppMeasurementDynamiteService service) {
		// NoSuchFieldException and IllegalAccessException both become IllegalStateException, so
		// callers see an unchecked failure.
		try {
			Field field = AppMeasurementDynamiteService.class.getDeclaredField("zza");
			field.setAccessible(true);
			return b3_2.of(((zzhw) field.get(service)).zza());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
