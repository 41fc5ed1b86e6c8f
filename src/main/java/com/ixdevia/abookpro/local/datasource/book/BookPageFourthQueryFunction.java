/*
 * Bundles the arguments for insertAllPopularBooksByPosition (an int, an id list and a flag) so the
 * call runs once it is given a Continuation.
 */
package com.ixdevia.abookpro.local.datasource.book;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookPageFourthQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final int $limit;
    public final List $ids;
    public final boolean $flag;

    /**
     * Hands the DAO and the three captured values to the default implementation in constructor
     * order; the int stored as $limit goes in as the second argument. The call's result, including
     * any suspension marker, is returned as it is.
     */
    @Override
    public final Object invoke(Object $completion) {
        Object insertAllPopularBooksByPosition = BookDao.DefaultImpls.
                insertAllPopularBooksByPosition(this.$dao, this.$limit, this.$ids,
                        this.$flag, (Continuation) $completion);
        return insertAllPopularBooksByPosition;
    }

    public BookPageFourthQueryFunction(BookDaoImpl bookDaoImpl, int i, ArrayList arrayList, boolean z) {
        this.$dao = bookDaoImpl;
        this.$limit = i;
        this.$ids = arrayList;
        this.$flag = z;
    }
}
