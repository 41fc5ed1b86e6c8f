/*
 * Holds a BroadcastReceiver for the noisy-audio broadcast and the isRegistered flag that gates it.
 * The receiver posts itself to the given handler. The posted run acts only while isRegistered is
 * still true, so unregister also silences callbacks already queued on the handler.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioBecomingNoisyRegistrar {

    public final Context context;
    public final NoisyAudioReceiver receiver;
    public boolean isRegistered;

    public AudioBecomingNoisyRegistrar(final Context context,
                                       final Handler handler, final PlayerHost.HostListener hostListener) {
        // Keeps the application context rather than the caller's, and unregister uses this same
        // context.
        this.context = context.getApplicationContext();
        this.receiver = new NoisyAudioReceiver(handler, hostListener);
    }

    public final void unregister() {
        // The flag guard means a second call, or a call while not registered, never reaches
        // unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
        // registered.
        if (isRegistered) {
            context.unregisterReceiver(receiver);
            isRegistered = false;
        }
    }

    public final class NoisyAudioReceiver extends BroadcastReceiver implements
        Runnable {
        public final Handler handler;
        public final NoisyAudioListener listener;

        public NoisyAudioReceiver(final Handler handler, final PlayerHost.HostListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Any other action is ignored, and the work runs later on the handler's thread rather
            // than inside onReceive.
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                handler.post(this);
            }
        }

        @Override
        public final void run() {
            if (isRegistered) {
                ((PlayerHost.HostListener) listener).host.updatePlayWhenReady(-1, false, 3);
            }
        }
    }

    public interface NoisyAudioListener {
    }
}
