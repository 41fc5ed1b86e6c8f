/*
 * Holds the DAO and one BookLocal; each time call() runs, it takes both the database and the
 * adapter from that DAO.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.RoomDatabase;

import com.ixdevia.abookpro.local.data.book.BookLocal;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes a single book through bookInsertionAdapter inside its own transaction and returns Unit.
 */
public final class BookLocalUpsertCallable implements Callable {
    public final BookDaoImpl this$0;
    public final BookLocal $book;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.this$0.database;
        roomDatabase.beginTransaction();
        // The success mark is set after insert and before the return. When insert throws, the mark
        // is never set, so endTransaction discards the write and the exception reaches the caller
        // of call().
        try {
            this.this$0.bookInsertionAdapter.insert($book);
            roomDatabase.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public BookLocalUpsertCallable(BookDaoImpl bookDaoImpl, BookLocal bookLocal) {
        this.this$0 = bookDaoImpl;
        this.$book = bookLocal;
    }
}
