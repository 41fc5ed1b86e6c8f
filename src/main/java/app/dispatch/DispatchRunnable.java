/*
 * Carries one of three deferred calls, picked by kind, with three untyped arguments cast when run.
 * They are a load event sent to a source holder's current event listener, an intent handled by an
 * EnhancedIntentService with completion reported to a TaskCompletionSource, or a message delivered
 * to a MessageHandler. The arguments must match the types of the chosen branch or the casts throw.
 */
package app.dispatch;

import android.content.Intent;
import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.j_2;

import androidx.media3.exoplayer.source.MediaLoadData;

import channel.MessageHandler;
import messages.Message;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int kind, Object first, Object second, Object third){
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run(){
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        final Object third = this.third;
        switch (kind) {
        case 0: {
            final SourceHolder.Holder owner = (SourceHolder.Holder) first;
            final Pair pair = (Pair) second;
            final MediaLoadData mediaLoadData = (MediaLoadData)third;
            final j_2 mediaSourceEventListener = owner.host.eventListener;
            // pair must hold an Integer and a MediaPeriodId, or the casts throw ClassCastException.
            final Integer integer = (Integer) pair.first;
            final MediaSource.MediaPeriodId mediaPeriodId =
                    (MediaSource.MediaPeriodId) pair.second;
            mediaSourceEventListener.L(
                integer, mediaPeriodId, mediaLoadData);
            return;
        }
        case 1: {
            final Intent intent = (Intent) second;
            final TaskCompletionSource completionSource = (TaskCompletionSource) third;
            EnhancedIntentService service = (EnhancedIntentService) first;
            service.getClass();
            // The finally block completes the task with null even when handleIntent throws, so
            // waiters on the task are released either way, and the exception still leaves run.
            try {
                service.handleIntent(intent);
            } finally {
                completionSource.setResult(null);
            }
            return;
        }
        // Any kind other than 0 or 1 lands here, passing the string and the message to onMessage.
        default: {
            MessageHandler listener = ((MessageHandler) first);
            String str = (String) second;
            Message message = (Message) third;
            listener.onMessage(str, message);
            return;
        }
        }
    }
}
