/*
 * Packs several callbacks keyed by kind and target into one class. They are listener events for
 * playback parameters, media metadata or DRM key loading, a Deferred whose whenAvailable forwards
 * to a DeferredProxy, and two controller hooks. target must have the type that the running path
 * expects.
 */
package app.dispatch;

import android.os.RemoteException;

import analytics.PlayerEventListener;
import androidx.media3.common.o_2;
import androidx.media3.session.j4_2;
import androidx.media3.session.l_2;
import androidx.media3.session.n1_2;
import androidx.media3.session.t4_2;
import androidx.media3.session.w1_2;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Deferred.DeferredHandler;
import deferred.EmptyDeferred;
import provider.DeferredProxy;
import tasks2.ListenerDispatcher;

public final class SessionCallbackAdapter implements ListenerDispatcher.ListenerCallback, n1_2.c_2,
        w1_2.a_2, Deferred {

    public final int kind;
    public final Object target;

    public SessionCallbackAdapter(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        Object payload = target;
        switch (kind) {
            case 0: {
                PlaybackState ps = (PlaybackState) payload;
                ((o_2.c_2) obj).e0(ps.playbackParameters);
            }
            break;
            case 1: {
                PlayerHost.HostListener hostListener = (PlayerHost.HostListener) payload;
                ((o_2.c_2) obj)
                    .k0(hostListener.host.mediaMetadata);
            }
            break;
            default: {
                ((PlayerEventListener) obj).onDrmKeysLoaded();
            }
        }
    }

    @Override
    public final void whenAvailable(DeferredHandler notified) {
        DeferredProxy deferredProxy = (DeferredProxy) target;
        synchronized (deferredProxy) {
            // While the proxy still holds an EmptyDeferred, the handler is also queued in
            // pendingHandlers. The lock on the proxy keeps this check and the forwarding from
            // interleaving with other code that synchronizes on it.
            if (deferredProxy.delegate instanceof EmptyDeferred) {
                deferredProxy.pendingHandlers.add(notified);
            }
            deferredProxy.delegate.whenAvailable(notified);
        }
    }

    @Override
    public final void a(l_2 session, int controllerSequenceNumber)
            throws RemoteException {
        session.l6(
            ((n1_2) target).c,
            controllerSequenceNumber);
    }

    @Override
    public final void f(n1_2 mediaController) {
        t4_2 info = (t4_2) target;
        if (mediaController.R()) {
            // j4_2.a is consulted only when the controller reports R as true, its j collection is
            // empty and the incoming info's c is greater than the stored one's, and m is replaced
            // through k only if j4_2.a returns true.
            if (mediaController.j.isEmpty()) {
                t4_2 fallbackInfo = mediaController.m.c;
                if (fallbackInfo.c < info.c) {
                    boolean sessionChanged = j4_2
                        .a(info, fallbackInfo);
                    if (sessionChanged) {
                        mediaController.m = mediaController.m.k(info);
                    }
                }
            }
        }
    }
}
