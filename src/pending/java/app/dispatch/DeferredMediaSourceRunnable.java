package app.dispatch;

import android.util.Pair;

import androidx.media3.exoplayer.source.i_2;
import androidx.media3.exoplayer.source.j_2;

import app.media2.LoadEventInfo;
import app.media2.MediaLoadData;

/**
 * Sends a load event to the holder's event listener when run. args must be a Pair of Integer and
 * i_2.b_2. The listener is read at run time, not at construction.
 */
public final class DeferredMediaSourceRunnable implements Runnable {

    public final SourceHolder.Holder myself;
    public final Pair args;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public DeferredMediaSourceRunnable(
        SourceHolder.Holder myself,
        Pair args,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData
    ) {
        this.myself = myself;
        this.args = args;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        j_2 mediaSourceEventListener = myself.host.eventListener;
        mediaSourceEventListener.K(
            (Integer)args.first,
            (i_2.b_2)args.second,
            loadEventInfo,
            mediaLoadData
        );
    }
}
