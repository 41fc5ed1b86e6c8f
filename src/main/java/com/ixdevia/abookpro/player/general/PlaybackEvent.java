/*
 * Two playback events, started and finished, each a single shared instance, so they can be
 * compared by identity.
 */
package com.ixdevia.abookpro.player.general;

public interface PlaybackEvent {
    public static final class Started implements PlaybackEvent {
        public static final Started INSTANCE = new Started();

    }
    public static final class Finished implements PlaybackEvent {
        public static final Finished INSTANCE = new Finished();

    }
}
