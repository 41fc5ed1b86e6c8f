package app.media;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.dispatch.DecoderStats;
import tasks2.ConstantsHolder;

/**
 * Reports audio disabled to the listener along with the final decoder counters. It runs on
 * whichever thread executes this task.
 */
public final class ReleaseTrackTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher owner;
    public final DecoderStats track;

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.owner;
        DecoderStats decoderStats = this.track;
        eventDispatcher.getClass();
        // Makes counter updates from other threads visible before reading them.
        synchronized (decoderStats) {
        }
        AudioRendererEventListener listener = eventDispatcher.listener;
        int i = ConstantsHolder.SDK_INT;
        listener.onAudioDisabled(decoderStats);
    }

    public ReleaseTrackTask(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderStats decoderStats) {
        this.owner = eventDispatcher;
        this.track = decoderStats;
    }
}
