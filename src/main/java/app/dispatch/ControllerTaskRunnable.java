/*
 * Runs one of three deferred jobs, chosen by kind, with up to four untyped arguments. Kind 0
 * forwards a load event to the holder's current event listener. Kind 1 first checks P.i for the
 * controller before working with the session. Any other kind asks the session callback for a
 * connection result and hands it back through an AtomicReference and a CompletionSignal.
 */
package app.dispatch;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.j_2;
import androidx.media3.session.e2_2;
import androidx.media3.session.j4_2;
import androidx.media3.session.k3_2;
import androidx.media3.session.s2_2;
import androidx.media3.session.u2_2;

import com.google.android.play.core.appupdate.p_2;

import java.util.concurrent.atomic.AtomicReference;

import tasks2.CompletionSignal;

public final class ControllerTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ControllerTaskRunnable(int kind, Object first, Object second, Object third, Object fourth){
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        Object fourthB = fourth;
        Object thirdB = third;
        Object secondB = second;
        Object firstB = first;
        boolean isStateValid;
        // Any kind other than 0 or 1 takes the default branch and needs a k3_2, an
        // AtomicReference, controller info and a CompletionSignal, in that order.
        switch (kind) {
        case 0: {
            final SourceHolder.Holder target = (SourceHolder.Holder) firstB;
            final Pair args = (Pair) secondB;
            LoadEventInfo loadEventInfo = (LoadEventInfo)thirdB;
            MediaLoadData mediaLoadData = (MediaLoadData)fourthB;
            j_2 eventListener = target.host.eventListener;
            // args must hold an Integer and a MediaPeriodId in that order, and the listener is
            // read when run, not at construction.
            Integer first = (Integer)args.first;
            final MediaSource.MediaPeriodId second
                = (MediaSource.MediaPeriodId)args.second;
            eventListener.b(
               first,
               second,
               loadEventInfo,
               mediaLoadData
            );
            return;
        }
        case 1: {
            e2_2 mc = (e2_2) firstB;
            s2_2.d_2 controllerInfo = (s2_2.d_2) secondB;
            Bundle extras = (Bundle) thirdB;
            int controllerSequenceNumber = 50001;
            // Returns quietly when P.i rejects the fixed code for this controller, and nothing
            // else runs.
            isStateValid = mc.P.i(controllerSequenceNumber, controllerInfo);
            if (!isStateValid) {
                return;
            }
            final u2_2 session = mc.R;
            j4_2.j(session.e, extras);
            p_2.s(controllerInfo.e);
            synchronized (session.a) {
                throw null;
            }
        }
        default: {
            k3_2 service = (k3_2) firstB;
            final AtomicReference resultHolder = (AtomicReference) secondB;
            s2_2.d_2 controllerInfo = (s2_2.d_2) thirdB;
            CompletionSignal conditionVariable = (CompletionSignal) fourthB;
            final u2_2 session = service.O;
            s2_2.b_2 onConnectResult = session.d.Q(session.j, controllerInfo);
            p_2.q(onConnectResult, "onConnect must return non-null future");
            // The result is stored before signal is called, so a thread waiting on the
            // CompletionSignal then finds it in resultHolder.
            resultHolder.set(onConnectResult);
            conditionVariable.signal();

            return;
        }
        }
    }
}
