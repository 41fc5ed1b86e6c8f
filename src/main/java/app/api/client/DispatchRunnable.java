/*
 * Holds up to three untyped objects and an int kind, and on run casts the objects to the types
 * that kind needs and does one deferred step. Kind 0 replays lifecycle callbacks for a fragment
 * host, 1 forwards an event to a collector, 2 queues a consent success listener and may preload a
 * form, and 3 fetches and stores an app instance id. Any other kind finishes a measurement job.
 * Both constructors take the same values in a different order, so arguments must follow the
 * constructor chosen. state and savedState read private host fields by reflection.
 */
package app.api.client;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.SwitchRunnable;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.bc2;
import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.f7_2;
import com.google.android.gms.internal.ads.ja2;
import com.google.android.gms.internal.ads.lc2;
import com.google.android.gms.internal.ads.ma2;
import com.google.android.gms.internal.ads.og0;
import com.google.android.gms.internal.ads.s92;
import com.google.android.gms.internal.consent_sdk.d1_2;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.gms.measurement.internal.b5_2;
import com.google.android.gms.measurement.internal.c6_2;
import com.google.android.gms.measurement.internal.e4_2;
import com.google.android.gms.measurement.internal.f5_2;
import com.google.android.gms.measurement.internal.g5_2;
import com.google.android.gms.measurement.internal.o2_2;
import com.google.android.gms.measurement.internal.s1_2;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import java.lang.reflect.Field;

public final class DispatchRunnable implements Runnable {
    /**
     * The meaning of target, primary and secondary depends on kind; the casts in run show what
     * each branch expects.
     */
    public final Object target;
    public final Object primary;
    public final Object secondary;
    /**
     * Values 0 to 3 pick their own branch; every other value goes to the default job branch.
     */
    public final int kind;

    public DispatchRunnable(int kind, Object target, Object primary, Object secondary) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same fields as the first constructor, but with target third and kind last. Mixing up the
     * object order leads to a ClassCastException when run casts them.
     */
    public DispatchRunnable(Object primary, Object secondary, Object target, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.target = target;
    }

    // Runs the deferred task selected by kind
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zzd host = (zzd) this.target;
                // Replays lifecycle steps up to the host's current state. Each threshold adds one
                // more call, so state 3 runs onCreate, onStart and onResume in that order.
                int state = state(host);
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
                if (state > 0) {
                    // If no bundle was saved, onCreate gets null; otherwise it gets the nested
                    // bundle stored under the string key in secondary, which is also null when
                    // that key is absent.
                    Bundle bundle = savedState(host);
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.secondary) : null);
                }
                // These checks re-read the host's state rather than the copy taken above.
                if (state(host) >= 2) {
                    lifecycleCallback.onStart();
                }
                if (state(host) >= 3) {
                    lifecycleCallback.onResume();
                }
                if (state(host) >= 4) {
                    lifecycleCallback.onStop();
                }
                if (state(host) >= 5) {
                    // Level 5 only null-checks the callback; no further lifecycle method is
                    // called.
                    lifecycleCallback.getClass();
                }
                return;
            case 1:
                com.google.android.gms.internal.ads.p_2 dispatcher = (com.google.android.gms.internal.ads.p_2) this.primary;
                f7_2 eventArg = (f7_2) this.secondary;
                s92 eventDetail = (s92) this.target;
                dispatcher.getClass();
                int value = dl1.a;
                ja2 listener = (ja2) dispatcher.b;
                listener.getClass();
                int ownerValue = ma2.U;
                ma2 owner = listener.a;
                owner.getClass();
                lc2 collector = owner.p;
                // The same event info object goes to B as its first argument and into the og0
                // wrapper along with the event argument and detail.
                bc2 eventInfo = collector.E();
                collector.B(eventInfo, 1017, new og0(1, eventInfo, eventArg, eventDetail));
                return;
            case 2:
                d1_2 consentManager = (d1_2) this.primary;
                ConsentInformation.b_2 successListener = (ConsentInformation.b_2) this.secondary;
                com.google.android.gms.internal.consent_sdk.c_2 consentState = (com.google.android.gms.internal.consent_sdk.c_2) this.target;
                consentManager.getClass();
                successListener.getClass();
                // The success listener is queued on the handler before any form work, so form
                // loading below cannot hold it back.
                consentManager.b.post(new SwitchRunnable(successListener, 6));
                // A form is preloaded for every status except NOT_REQUIRED.
                if (consentState.b != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    com.google.android.gms.internal.consent_sdk.q formLoader = consentManager.e;
                    com.google.android.gms.internal.consent_sdk.r_2 resources = (com.google.android.gms.internal.consent_sdk.r_2) formLoader.c.get();
                    // Missing resources only log an error; the listener has already been posted
                    // above.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        com.google.android.gms.internal.consent_sdk.g builder = (com.google.android.gms.internal.consent_sdk.g) formLoader.a.b();
                        builder.c = resources;
                        com.google.android.gms.internal.consent_sdk.o_2 form = (com.google.android.gms.internal.consent_sdk.o_2) new com.google.android.gms.internal.consent_sdk.h_2((com.google.android.gms.internal.consent_sdk.f) builder.b,
                                resources).a.b();
                        form.l = true;
                        com.google.android.gms.internal.consent_sdk.j0_2.a.post(new ar(4, formLoader, form));
                    }
                }
                return;
            case 3:
                b5_2 service = (b5_2) this.target;
                // instanceId stays null on every failure path. The finally block reports whatever
                // it holds, so the reporter is called once per run, even after consent denial, a
                // missing remote, a RemoteException or any other exception.
                String instanceId = null;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    o2_2 settings = ((b3_2) service.b).z;
                    b3_2.d(settings);
                    // Without analytics storage consent, the id is cleared in both places it is
                    // kept, and null is reported.
                    if (!settings.w().f(ConsentType.ANALYTICS_STORAGE)) {
                        b2_2 logger = ((b3_2) service.b).N;
                        b3_2.g(logger);
                        logger.Q.a("Analytics storage consent denied; will not get app instance id");
                        e4_2 identity = ((b3_2) service.b).U;
                        b3_2.e(identity);
                        identity.z.set(null);
                        o2_2 storedSettings = ((b3_2) service.b).z;
                        b3_2.d(storedSettings);
                        storedSettings.y.b(null);
                    } else {
                        s1_2 remote = service.w;
                        // With no remote connection, the failure is logged and instanceId stays
                        // null.
                        if (remote == null) {
                            b2_2 logger = ((b3_2) service.b).N;
                            b3_2.g(logger);
                            logger.y.a("Failed to get app instance id");
                        } else {
                            // If primary is null, this throws. The finally block still reports
                            // null, and the exception leaves run.
                            Preconditions.checkNotNull((zzq) this.primary);
                            instanceId = remote.W1((zzq) this.primary);
                            // A null id is not stored, but z() still runs afterwards.
                            if (instanceId != null) {
                                e4_2 identity = ((b3_2) service.b).U;
                                b3_2.e(identity);
                                identity.z.set(instanceId);
                                o2_2 storedSettings = ((b3_2) service.b).z;
                                b3_2.d(storedSettings);
                                storedSettings.y.b(instanceId);
                            }
                            service.z();
                        }
                    }
                } catch (RemoteException e) {
                    b2_2 logger = ((b3_2) service.b).N;
                    b3_2.g(logger);
                    logger.y.b(e, "Failed to get app instance id");
                } finally {
                    c6_2 reporter = ((b3_2) service.b).Q;
                    b3_2.d(reporter);
                    reporter.P(instanceId, (com.google.android.gms.internal.measurement.t0_2) this.secondary);
                }
                return;
            // Every kind outside 0 to 3 lands here, so its objects must be a g5_2, a b2_2 and
            // JobParameters.
            default:
                g5_2 jobService = (g5_2) this.primary;
                b2_2 jobLogger = (b2_2) this.secondary;
                JobParameters jobParameters = (JobParameters) this.target;
                jobService.getClass();
                jobLogger.T.a("AppMeasurementJobService processed last upload request.");
                ((f5_2) jobService.a).c(jobParameters);
                return;
        }
    }

    /**
     * The lifecycle fragment keeps its lifecycle state (zzc) and saved bundle (zzd) private; the
     * library has no public equivalent.
     */
    private static int state(zzd host) {
        return (Integer) hostField(host, "zzc");
    }

    private static Bundle savedState(zzd host) {
        return (Bundle) hostField(host, "zzd");
    }

    /**
     * Reads a field declared on zzd from the given host. Lookup or access failures become an
     * unchecked IllegalStateException that propagates out of run.
     */
    private static Object hostField(zzd host, String name) {
        try {
            Field field = zzd.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
