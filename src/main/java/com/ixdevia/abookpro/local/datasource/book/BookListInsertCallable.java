/*
 * Inserts a list of books through bookInsertionAdapter in one database transaction and returns
 * Unit.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookListInsertCallable implements Callable {
    public final BookDaoImpl this$0;
    public final List $books;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.this$0.database;
        roomDatabase.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back every row of the list, so the batch is written all or nothing.
        try {
            this.this$0.bookInsertionAdapter.insert($books);
            roomDatabase.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public BookListInsertCallable(BookDaoImpl bookDaoImpl, ArrayList list) {
        this.this$0 = bookDaoImpl;
        this.$books = list;
    }
}
