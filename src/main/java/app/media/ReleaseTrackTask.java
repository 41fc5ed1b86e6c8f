package app.media;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;

/**
 * Reports audio disabled to the listener along with the final decoder counters. The report reaches
 * the listener on the dispatcher's handler thread.
 */
public final class ReleaseTrackTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher owner;
    public final DecoderCounters track;

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.owner;
        DecoderCounters decoderStats = this.track;
        eventDispatcher.getClass();
        // Makes counter updates from other threads visible before reading them.
        synchronized (decoderStats) {
        }
        int i = Util.SDK_INT;
        eventDispatcher.disabled(decoderStats);
    }

    public ReleaseTrackTask(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderStats) {
        this.owner = eventDispatcher;
        this.track = decoderStats;
    }
}
