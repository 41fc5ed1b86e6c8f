package com.ixdevia.abookpro.repository.bookmarks;

import com.ixdevia.abookpro.entities.Bookmark;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing bookmarks.
 */
public interface BookmarksRepository {
    Object saveBookmark(Bookmark bookmark, Continuation<? super Result2<Unit>> $completion);

    Object getBookmarks(Continuation<? super List<Bookmark>> $completion);

    BookmarksRepositoryImpl$getBookmarks$$inlined$map$1 observeBookmarks();

    /**
     * Unlike the other methods, this takes a raw ArrayList and an untyped Continuation, so element
     * and result types go unchecked here.
     */
    Object saveBookmarks(ArrayList bookmarks, Continuation continuation);

    /**
     * Completes with Unit, not Result, so callers get no failure value; deleteBookmarks does the
     * same.
     */
    Object clearBookmarks(Continuation<? super Unit> $completion);

    Object deleteBookmark(long bookmarkId, Continuation<? super Result2<Unit>> $completion);

    Object deleteBookmarks(List<Long> bookmarkIds, Continuation<? super Unit> $completion);
}
