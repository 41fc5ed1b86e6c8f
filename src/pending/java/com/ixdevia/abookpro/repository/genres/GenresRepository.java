package com.ixdevia.abookpro.repository.genres;

import com.ixdevia.abookpro.entities.Genre;
import com.ixdevia.abookpro.local.datasource.genre.GenreLocalSourceImpl$getGenresFlow$$inlined$map$1;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing genres, including saving, retrieving, and observing genre data.
 */
public interface GenresRepository {
    /**
     * Genre stream backed by the local genre source, whereas getGenres is a one-shot read wrapped
     * in Result.
     */
    GenreLocalSourceImpl$getGenresFlow$$inlined$map$1 observeGenres();

    Object saveGenres(List<Genre> genres, Continuation<? super Result2<Unit>> $completion);

    Object getGenres(Continuation<? super Result2<List<Genre>>> $completion);
}
