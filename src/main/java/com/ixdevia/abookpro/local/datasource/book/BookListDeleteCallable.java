/*
 * Deletes a batch of book entities through the DAO's deletion adapter in a single Room
 * transaction, returning Kotlin's Unit as the Callable result.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookListDeleteCallable implements Callable<Unit> {
    public final List books;

    public final BookDaoImpl dao;


    public BookListDeleteCallable(BookDaoImpl dao, ArrayList books) {
        super();
        this.dao = dao;
        this.books = books;
    }

    @Override
    public Unit call() {
        RoomDatabase database = this.dao.database;
        // The transaction is marked successful only after handleMultiple returns. If it throws,
        // endTransaction rolls back every deletion in the batch, so none are applied.
        database.beginTransaction();
        try {
            this.dao.bookDeletionAdapter.handleMultiple(this.books);
            Unit result = Unit.INSTANCE;
            database.setTransactionSuccessful();
            return result;
        }
        finally {
            database.endTransaction();
        }
    }
}
