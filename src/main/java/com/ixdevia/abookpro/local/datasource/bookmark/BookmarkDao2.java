/*
 * Declares bookmark storage operations in Kotlin suspend form: each method that takes a
 * Continuation returns Object because it may suspend and hand its result to that continuation
 * instead. loadPagingSource instead returns, without suspending, a PagingSource that pages
 * BookmarkDTO rows by integer key.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.paging.PagingSource;

import com.ixdevia.abookpro.entities.Bookmark;
import com.ixdevia.abookpro.local.data.BookmarkDTO;
import com.ixdevia.abookpro.local.data.BookmarkLocal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BookmarkDao2 {
    Object count(Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteByIds(List<Long> list, Continuation<? super Unit> continuation);

    Object getAllBookmarks(Continuation<? super List<Bookmark>> continuation);

    Object insert(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object insertAll(ArrayList<BookmarkLocal> arrayList, Continuation<? super Unit> continuation);

    PagingSource<Integer, BookmarkDTO> loadPagingSource();
}
