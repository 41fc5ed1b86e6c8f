package com.ixdevia.abookpro.local.datasource.genre;

import com.ixdevia.abookpro.local.data.GenreLocal;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface GenreDao {
    Object getAllGenres(Continuation<? super List<GenreLocal>> continuation);

    Object insertAll(ArrayList arrayList, Continuation continuation);

    /**
     * Unlike the other methods, this takes no Continuation and does not suspend.
     */
    Flow observeAll();
}
