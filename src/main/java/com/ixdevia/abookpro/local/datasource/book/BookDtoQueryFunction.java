/*
 * Wraps a suspending updateBook call for one BookDTO as a one-argument function whose argument is
 * the Continuation.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.data.book.BookDTO;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BookDtoQueryFunction implements Function1 {
    public final BookDaoImpl $dao;
    public final BookDTO $dto;

    /**
     * Forwards the stored DAO and DTO to BookDao.DefaultImpls.updateBook and returns its result
     * unchanged; the argument must be a Continuation, or the cast throws.
     */
    @Override
    public final Object invoke(Object $completion) {
        Object updateBook = BookDao.DefaultImpls.
                updateBook(this.$dao, this.$dto, (Continuation) $completion);
        return updateBook;
    }

    public BookDtoQueryFunction(BookDaoImpl bookDaoImpl, BookDTO bookDTO) {
        this.$dao = bookDaoImpl;
        this.$dto = bookDTO;
    }
}
