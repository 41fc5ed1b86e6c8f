package com.ixdevia.abookpro.player.common;

import com.google.android.play.core.appupdate.p_2;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Static holder, so every reader in the process shares one state flow, created once when the class
 * loads.
 */
public final class PlaybackStateHolder {

    public static final StateFlowImpl playbackState;

    static {
        playbackState = p_2.c(null);
    }

}
