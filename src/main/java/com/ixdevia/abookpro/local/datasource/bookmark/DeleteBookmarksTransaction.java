/*
 * Holds a dao and a list of bookmark ids, so the removal can be handed to Room's withTransaction
 * as a Function1 that receives only the Continuation.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Function1 over a Continuation that removes the given bookmark ids through
 * BookmarkDao.DefaultImpls.remove.
 */
public final class DeleteBookmarksTransaction implements Function1 {
    public final BookmarkDaoImpl dao;
    public final List ids;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        BookmarkDaoImpl bookmarkDaoImpl = this.dao;
        // getClass throws NullPointerException for a null dao before remove runs.
        bookmarkDaoImpl.getClass();
        return BookmarkDao.DefaultImpls.remove(bookmarkDaoImpl, this.ids, continuation);
    }

    public DeleteBookmarksTransaction(BookmarkDaoImpl bookmarkDaoImpl, List list) {
        this.dao = bookmarkDaoImpl;
        this.ids = list;
    }
}
