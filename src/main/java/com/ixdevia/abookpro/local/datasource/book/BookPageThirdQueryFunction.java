/*
 * Holds the arguments for insertAllLatestBooks (an int, an id list and a flag) so the call can run
 * later as a function of its Continuation.
 */
package com.ixdevia.abookpro.local.datasource.book;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookPageThirdQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final int $offset;
    public final List $ids;
    public final boolean $flag;

    /**
     * Calls BookDao.DefaultImpls.insertAllLatestBooks with the DAO and the captured values in
     * field order, and returns its result unchanged.
     */
    @Override
    public final Object invoke(Object $completion) {
        Object insertAllLatestBooks = BookDao.DefaultImpls.insertAllLatestBooks(this.$dao,
                this.$offset, this.$ids, this.$flag, (Continuation) $completion);
        return insertAllLatestBooks;
    }

    public BookPageThirdQueryFunction(BookDaoImpl bookDaoImpl, int i, ArrayList arrayList, boolean z) {
        this.$dao = bookDaoImpl;
        this.$offset = i;
        this.$ids = arrayList;
        this.$flag = z;
    }
}
