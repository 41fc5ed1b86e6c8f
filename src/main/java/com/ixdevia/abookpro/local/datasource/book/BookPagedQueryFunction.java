/*
 * Captures the arguments of an insertAllTopBooks call so that it can run once a Continuation is
 * supplied.
 */
package com.ixdevia.abookpro.local.datasource.book;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookPagedQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final int $offset;
    public final List $ids;
    public final boolean $flag;

    /**
     * Passes the DAO, $offset, $ids and $flag to the default insertAllTopBooks and returns its
     * result. The constructor's ArrayList is kept by reference, so changes made to it before
     * invoke are seen by the call.
     */
    @Override
    public final Object invoke(Object obj) {
        Object insertAllTopBooks = BookDao.DefaultImpls.insertAllTopBooks(
                this.$dao, this.$offset, this.$ids, this.$flag,
                (Continuation) obj);
        return insertAllTopBooks;
    }

    public BookPagedQueryFunction(BookDaoImpl bookDaoImpl, int i, ArrayList arrayList, boolean z) {
        this.$dao = bookDaoImpl;
        this.$offset = i;
        this.$ids = arrayList;
        this.$flag = z;
    }
}
