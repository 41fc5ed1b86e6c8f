package com.ixdevia.abookpro.player.controller;

import com.ixdevia.abookpro.entities.Book;
import com.ixdevia.abookpro.entities.Bookmark;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.v_2;

/**
 * Commands return nothing; callers see their effect only through the returned flows and state
 * objects.
 */
public interface PlaybackController {
    void clearQueue();
    void play();
    void resume();

    void seekTo(long position);

    void pause();

    void setPlaybackSpeed(float speed);

    void stop();

    void fastForward();

    v_2 observeDuration();

    v_2 observePosition();

    StateFlowImpl getState();

    v_2 observeIsPlaying();

    void rewind();

    void next();

    void previous();

    v_2 observePlaybackSpeed();

    StateFlowImpl getCurrentTrack();

    /**
     * bookId is a boxed Long, so callers can pass null here.
     */
    FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1 observeBookProgress(Long bookId);

    PlaybackControllerImpl$isBookInPlaylist$$inlined$map$1 isBookInPlaylist(Long bookId);

    PlaybackControllerImpl$special$$inlined$filter$1 observePlaybackEvents();

    void playFromBookmark(Book book, Bookmark bookmark);

    void playTrack(int trackIndex, long position);

}
