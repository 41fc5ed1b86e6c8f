/*
 * Inserts one BookWithCategory through the DAO's replace adapter inside its own transaction and
 * returns the row id that the insert produced.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.RoomDatabase;

import com.ixdevia.abookpro.local.data.categories.BookWithCategory;

import java.util.concurrent.Callable;

public final class BookWithCategoryInsertCallable implements Callable<Long> {
    public final BookWithCategory category;

    public final BookDaoImpl dao;


    public BookWithCategoryInsertCallable(BookDaoImpl dao, BookWithCategory category) {
        super();
        this.dao = dao;
        this.category = category;
    }

    @Override
    public Long call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The transaction is committed only if this insert returns normally. On an exception,
            // endTransaction rolls the insert back and the exception reaches the caller.
            long insertedId = this.dao.bookWithCategoryReplaceAdapter.insertAndReturnId(this.category);
            database.setTransactionSuccessful();
            return insertedId;
        }
        finally {
            database.endTransaction();
        }
    }
}
