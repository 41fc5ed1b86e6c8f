/*
 * Packages a deleteBooksFromCategory call with its ids and timestamp so that it can run later as a
 * function of its Continuation.
 */
package com.ixdevia.abookpro.local.datasource.book;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookIdsQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final List $ids;
    public final long $timestamp;

    /**
     * Passes the ids list and timestamp captured at construction, plus the given Continuation, to
     * the DAO's default implementation and returns its result.
     */
    @Override
    public final Object invoke(Object $completion) {
        Object deleteBooksFromCategory = BookDao.DefaultImpls.deleteBooksFromCategory(this.$dao,
                this.$ids, this.$timestamp, (Continuation) $completion);
        return deleteBooksFromCategory;
    }

    public BookIdsQueryFunction(BookDaoImpl bookDaoImpl, List list, long j) {
        this.$dao = bookDaoImpl;
        this.$ids = list;
        this.$timestamp = j;
    }
}
