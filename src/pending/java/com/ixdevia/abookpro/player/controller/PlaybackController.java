package com.ixdevia.abookpro.player.controller;

import com.ixdevia.abookpro.entities.Book;
import com.ixdevia.abookpro.entities.Bookmark;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.Flow;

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

    Flow observeDuration();

    Flow observePosition();

    StateFlowImpl getState();

    Flow observeIsPlaying();

    void rewind();

    void next();

    void previous();

    Flow observePlaybackSpeed();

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
