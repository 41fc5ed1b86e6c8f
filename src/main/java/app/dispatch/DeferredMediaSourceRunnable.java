package app.dispatch;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.j_2;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Sends a load event to the holder's event listener when run. args must be a Pair of Integer and
 * MediaSource.MediaPeriodId. The listener is read at run time, not at construction.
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
            (MediaSource.MediaPeriodId)args.second,
            loadEventInfo,
            mediaLoadData
        );
    }
}
