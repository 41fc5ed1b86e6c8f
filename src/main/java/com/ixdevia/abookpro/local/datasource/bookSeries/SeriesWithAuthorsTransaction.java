/*
 * Holds the dao, one series and its author list until invoke, so the insert can be passed around
 * as a Function1 that only needs the Continuation.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Function1 over a Continuation that runs BookSeriesDao.DefaultImpls.insertBookSeriesWithAuthors
 * for one series and its author list when invoked.
 */
public final class SeriesWithAuthorsTransaction implements Function1 {
    public final BookSeriesDaoImpl dao;
    public final BookSeriesLocal series;
    public final List authors;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        BookSeriesDaoImpl bookSeriesDaoImpl = this.dao;
        // getClass throws NullPointerException when dao is null, so a missing dao fails here
        // before the insert begins.
        bookSeriesDaoImpl.getClass();
        return BookSeriesDao.DefaultImpls.insertBookSeriesWithAuthors(bookSeriesDaoImpl, this.series, this.authors, continuation);
    }

    public SeriesWithAuthorsTransaction(BookSeriesDaoImpl bookSeriesDaoImpl, BookSeriesLocal bookSeriesLocal, List list) {
        this.dao = bookSeriesDaoImpl;
        this.series = bookSeriesLocal;
        this.authors = list;
    }
}
