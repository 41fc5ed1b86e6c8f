/*
 * Runs Room queries for GenreLocal rows against one shared RoomDatabase. observeAll wraps a pooled
 * query in GenreQueryAllCallable and turns it into a Flow that re-runs when GenreLocal changes;
 * getAllGenres reads the table once through an inline callable that frees its query afterwards;
 * insertAll hands the list to GenreInsertAllCallable, which writes through insertAdapter. Those
 * callables read this object's database and insertAdapter fields directly.
 */
package com.ixdevia.abookpro.local.datasource.genre;

import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class GenreDaoImpl implements GenreDao {
    public final RoomDatabase database;
    public final GenreInsertAdapter insertAdapter;

    @Override
    public final Flow observeAll() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Zero arguments because the SELECT has no placeholders; columns are aliased in the order
        // the mapping code reads them, 0 id through 6 winCount.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `GenreLocal`.`id` AS `id`, `GenreLocal`.`bookId` AS `bookId`, `GenreLocal`.`name` AS `name`, `GenreLocal`.`image` AS `image`, `GenreLocal`.`isActive` AS `isActive`, `GenreLocal`.`count` AS `count`, `GenreLocal`.`winCount` AS `winCount` FROM GenreLocal", 0);
        String[] tables = {"GenreLocal"};
        GenreQueryAllCallable callable = new GenreQueryAllCallable(this, acquire);
        // The tables array names the table whose invalidation triggers a fresh emission, and false
        // means no transaction is opened; the query is handed to the callable, which keeps it for
        // every emission.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object getAllGenres(Continuation<? super List<GenreLocal>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Declared final so the anonymous callable below can capture it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `GenreLocal`.`id` AS `id`, `GenreLocal`.`bookId` AS `bookId`, `GenreLocal`.`name` AS `name`, `GenreLocal`.`image` AS `image`, `GenreLocal`.`isActive` AS `isActive`, `GenreLocal`.`count` AS `count`, `GenreLocal`.`winCount` AS `winCount` FROM GenreLocal", 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase database = GenreDaoImpl.this.database;
                RoomSQLiteQuery query = acquire;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        long bookId = cursor.getLong(1);
                        // name and image are the nullable columns and map to null when the cell is
                        // NULL.
                        String name = cursor.isNull(2) ? null : cursor.getString(2);
                        String image = cursor.isNull(3) ? null : cursor.getString(3);
                        int isActive = cursor.getInt(4);
                        int count = cursor.getInt(5);
                        int winCount = cursor.getInt(6);
                        list.add(new GenreLocal(id, bookId, name, image, isActive, count, winCount));
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally returns the query to
                    // Room's pool even if mapping throws; once released it must not be reused, so
                    // this callable is good for one run only.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        // false because a plain read needs no transaction; the result reaches the caller through
        // the continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    public GenreDaoImpl(AbookDatabase abookDatabase) {
        this.database = abookDatabase;
        this.insertAdapter = new GenreInsertAdapter(abookDatabase);
        new GenreDeleteAdapter(abookDatabase);
        new GenreUpdateAdapter(abookDatabase);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        GenreInsertAllCallable callable = new GenreInsertAllCallable(this, arrayList);
        // true selects Room's transaction path for this write, alongside the transaction the
        // callable opens itself.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
