/*
 * Runs a count query on the DAO's database from a Callable. It returns the integer in the first
 * column of the first row, or 0 when the result has no row.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class SeriesCountCallable implements Callable {
    public final BookSeriesDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SeriesCountCallable(BookSeriesDaoImpl bookSeriesDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bookSeriesDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, this.query, false, null);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
        } finally {
            cursor.close();
            // Hands the pooled query back after the cursor closes, even when reading throws, so
            // the same query must not serve a second call.
            this.query.release();
        }
    }
}
