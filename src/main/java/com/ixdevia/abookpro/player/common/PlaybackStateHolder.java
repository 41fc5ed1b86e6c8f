package com.ixdevia.abookpro.player.common;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Static holder, so every reader in the process shares one state flow, created once when the class
 * loads.
 */
public final class PlaybackStateHolder {

    public static final MutableStateFlow playbackState;

    static {
        playbackState = StateFlowKt.MutableStateFlow(null);
    }

}
