/*
 * Counts rows with a prepared Room query: call reads the first column of the first result row as
 * an int, then closes the cursor and releases the statement.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class BookCountCallable implements Callable<Integer> {
    public final BookDaoImpl bookDao;
    public final RoomSQLiteQuery statement;

    public BookCountCallable(BookDaoImpl bookRelationCollector, RoomSQLiteQuery statement) {
        this.bookDao = bookRelationCollector;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        // false asks Room for no in-memory copy of the cursor, and null attaches no cancellation
        // signal.
        Cursor query = androidx.room.util.DBUtil.query(this.bookDao.database, this.statement, false, null);
        try {
            // A result with no rows yields 0 instead of failing.
            return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
