/*
 * Captures a books list and the $includeHidden flag for a deferred insertAll call that runs when
 * invoked with a Continuation.
 */
package com.ixdevia.abookpro.local.datasource.book;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookListQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final List $books;
    public final boolean $includeHidden;

    /**
     * Delegates to BookDao.DefaultImpls.insertAll with the DAO, list and flag in that order, and
     * returns whatever that call returns.
     */
    @Override
    public final Object invoke(Object continuation) {
        Object insertAll = BookDao.DefaultImpls.insertAll(this.$dao, this.$books,
                this.$includeHidden, (Continuation) continuation);
        return insertAll;
    }

    public BookListQueryFunction(BookDaoImpl bookDaoImpl, List list, boolean z) {
        this.$dao = bookDaoImpl;
        this.$books = list;
        this.$includeHidden = z;
    }
}
