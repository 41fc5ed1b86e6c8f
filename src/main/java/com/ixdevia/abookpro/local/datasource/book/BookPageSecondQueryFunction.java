/*
 * Defers an insertAllListeningBooksByPosition call, with its int, id list and flag, until it is
 * invoked with a Continuation.
 */
package com.ixdevia.abookpro.local.datasource.book;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookPageSecondQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final int $offset;
    public final List $ids;
    public final boolean $flag;

    /**
     * Forwards $offset, $ids and $flag after the DAO to the default implementation and returns its
     * result. The argument is cast to Continuation without a check, so any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object $completion) {
        Object insertAllListeningBooksByPosition = BookDao.DefaultImpls.
                insertAllListeningBooksByPosition(this.$dao, this.$offset, this.$ids,
                        this.$flag, (Continuation) $completion);
        return insertAllListeningBooksByPosition;
    }

    public BookPageSecondQueryFunction(BookDaoImpl bookDaoImpl, int i, ArrayList arrayList, boolean z) {
        this.$dao = bookDaoImpl;
        this.$offset = i;
        this.$ids = arrayList;
        this.$flag = z;
    }
}
