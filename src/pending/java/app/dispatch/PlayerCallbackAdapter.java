package app.dispatch;

import analytics.PlayerEventListener;
import androidx.media3.common.o_2;
import tasks2.ListenerDispatcher;

/**
 * Kind 0 passes the held PlaybackState's timeline and index to b0. Any other kind calls
 * onDrmSessionAcquired and ignores payload and index.
 */
public final class PlayerCallbackAdapter implements ListenerDispatcher.ListenerCallback {
    public final int kind;
    public final Object payload;
    public final int index;

    public PlayerCallbackAdapter(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0: {
                PlaybackState ps = (PlaybackState) payload;
                ((o_2.c_2) obj).b0(ps.timeline, index);
            }
            break;
            default: {
                PlayerEventListener listener = (PlayerEventListener) obj;
                listener.onDrmSessionAcquired();
                break;
            }
        }
    }
}
