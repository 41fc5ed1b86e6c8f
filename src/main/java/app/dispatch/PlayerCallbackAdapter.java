/*
 * Turns a stored event kind and payload into one listener call for ListenerSet, which calls invoke
 * once for each registered listener.
 */
package app.dispatch;

import analytics.PlayerEventListener;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Kind 0 passes the held PlaybackState's timeline and index to onTimelineChanged. Any other kind calls
 * onDrmSessionAcquired and ignores payload and index.
 */
public final class PlayerCallbackAdapter implements ListenerSet.Event {
    public final int kind;
    public final Object payload;
    public final int index;

    /**
     * The constructor takes index first, then kind and payload, unlike the field order.
     */
    public PlayerCallbackAdapter(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0: {
                // obj must be a Player.Listener here and a PlayerEventListener in the default
                // branch, matching the listener type the event is sent to.
                PlaybackState ps = (PlaybackState) payload;
                ((Player.Listener) obj).onTimelineChanged(ps.timeline, index);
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
