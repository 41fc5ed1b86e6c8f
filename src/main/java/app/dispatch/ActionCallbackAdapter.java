/*
 * Adapts one owner object and an index to two callback interfaces. The owner must be an i4_2 when
 * the session-side a method runs and a PlaybackState when invoke runs, or the cast throws
 * ClassCastException.
 */
package app.dispatch;

import androidx.media3.common.o_2;
import androidx.media3.session.i4_2;
import androidx.media3.session.o4_2;
import androidx.media3.session.s2_2;
import tasks2.ListenerDispatcher;

public final class ActionCallbackAdapter implements ListenerDispatcher.ListenerCallback, i4_2.b_2 {

    public final Object owner;
    public final int index;

    public ActionCallbackAdapter(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void a(o4_2 controller, s2_2.d_2 controllerInfo) {
        controller.J(((i4_2) owner).u4(index, controllerInfo, controller));
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackState ps = (PlaybackState) owner;
        ((o_2.c_2) obj).W(index, ps.playWhenReady);
    }
}
