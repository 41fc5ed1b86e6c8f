/*
 * Reads every genre row for observeAll's Flow: each call runs the stored query against the dao's
 * database and maps the cursor into a fresh list of GenreLocal. The same query object serves every
 * call, so call closes only its cursor and leaves the query for finalize.
 */
package com.ixdevia.abookpro.local.datasource.genre;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.GenreLocal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GenreQueryAllCallable implements Callable {
    public final GenreDaoImpl dao;
    /**
     * Acquired from Room's pool by observeAll and owned by this callable from then on.
     */
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                long bookId = cursor.getLong(1);
                String name = cursor.isNull(2) ? null : cursor.getString(2);
                String image = cursor.isNull(3) ? null : cursor.getString(3);
                int isActive = cursor.getInt(4);
                int count = cursor.getInt(5);
                int winCount = cursor.getInt(6);
                list.add(new GenreLocal(id, bookId, name, image, isActive, count, winCount));
            }
        } finally {
            // Only the cursor is closed here, unlike the one-shot read in getAllGenres, since the
            // next run needs the same query.
            cursor.close();
        }
        return list;
    }

    public GenreQueryAllCallable(GenreDaoImpl genreDaoImpl, RoomSQLiteQuery uVar) {
        this.dao = genreDaoImpl;
        this.statement = uVar;
    }

    // The query is reused by every flow emission, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
