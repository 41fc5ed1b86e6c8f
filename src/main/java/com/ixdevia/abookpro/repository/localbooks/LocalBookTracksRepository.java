package com.ixdevia.abookpro.repository.localbooks;

import com.ixdevia.abookpro.entities.Track;

import java.util.List;

import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing book tracks.
 */
public interface LocalBookTracksRepository {
    /**
     * The book id is a String here, while the other repositories identify books by long.
     */
    Object getBookTracks(String id, Continuation<? super Result2<List<Track>>> $completion);
}
