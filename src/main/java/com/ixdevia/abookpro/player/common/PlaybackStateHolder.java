package com.ixdevia.abookpro.player.common;

import com.ixdevia.abookpro.entities.Book;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Static holder, so every reader in the process shares one state flow, created once when the class
 * loads.
 */
public final class PlaybackStateHolder {

    public static final MutableStateFlow<Book> playbackState;

    /** The book being played: the same flow as playbackState, under the names the service and the activity read. */
    public static final MutableStateFlow<Book> currentBook;
    public static final MutableStateFlow<Book> note;

    static {
        playbackState = StateFlowKt.MutableStateFlow(null);
        currentBook = playbackState;
        note = playbackState;
    }

}
