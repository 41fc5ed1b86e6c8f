/*
 * Implements the book DAO over a Room database. Writes go through CoroutinesRoom.execute inside an
 * explicit transaction, and reads acquire a pooled RoomSQLiteQuery, bind its arguments, and hand
 * it to a loader or paging source. The constructor builds the insertion and deletion adapters and
 * the converters once, and every call shares them. The loaders and paging sources reach back
 * through this object for the database and the converters. Each flow's loader keeps the statement
 * it was given and releases it on finalize.
 */
package com.ixdevia.abookpro.local.datasource.mybook;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.mybook.MyBookLocale;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.util.DBUtil;

public final class MyBookDaoImpl implements MyBookDao {
	/**
	 * The insertion adapter also receives this DAO, while the deletion adapter needs only the
	 * database.
	 */
	public MyBookDaoImpl(@NotNull AbookDatabase database) {
		this.database = database;
		this.converters = new DbHelpers();
		this.insertionAdapter = new MyBookLocaleInsertAdapter(this, database);
		this.deletionAdapter = new MyBookDeletionAdapter(database);
	}

	@Nullable
	@Override
	public Object insert(MyBookLocale mybook, Continuation<? super Unit> $completion) {
		// The true flag runs the callable in Room's transaction context, and its result resumes
		// $completion.
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@NotNull
			@Override
			public Unit call() {
				RoomDatabase abookDatabase = MyBookDaoImpl.this.database;
				abookDatabase.beginTransaction();
				try {
					MyBookDaoImpl.this.insertionAdapter.insert(mybook);
					// Marking success before endTransaction is what commits the insert; if insert
					// throws, endTransaction runs without it and the write is rolled back.
					abookDatabase.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					abookDatabase.endTransaction();
				}
			}
		}, $completion);
	}

	@Nullable
	@Override
	public Object delete(MyBookLocale mybook, Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@NotNull
			@Override
			public Unit call() {
				RoomDatabase abookDatabase = MyBookDaoImpl.this.database;
				abookDatabase.beginTransaction();
				try {
					// Deletes the row whose id matches mybook's id, through the adapter's DELETE
					// statement, under the same commit-or-rollback pattern as insert.
					MyBookDaoImpl.this.deletionAdapter.handle(mybook);
					abookDatabase.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					abookDatabase.endTransaction();
				}
			}
		}, $completion);
	}

	@NotNull
	@Override
	public Flow observeById(long id) {
		TreeMap treeMap = RoomSQLiteQuery.queryPool;
		// Acquires a pooled statement with one bind argument; from here the loader owns it and
		// releases it.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MyBookLocale WHERE id=?", 1);
		statement.bindLong(1, id);
		// false keeps the read outside a transaction, and any change to MyBookLocale makes Room
		// rerun the loader and emit again.
		return CoroutinesRoom.createFlow(this.database, false, new String[]{"MyBookLocale"}, new MyBookByIdLoader(this, statement));
	}

	@NotNull
	@Override
	public Flow observeProgress(long bookId) {
		TreeMap treeMap = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM BookProgressLocal WHERE bookId=?", 1);
		statement.bindLong(1, bookId);
		return CoroutinesRoom.createFlow(this.database, false, new String[]{"BookProgressLocal"}, new BookProgressLoader(this, statement));
	}

	@NotNull
	@Override
	public MyBookTitlePagingSource pagingSortedByTitle(boolean isDescending) {
		TreeMap treeMap = RoomSQLiteQuery.queryPool;
		// Both CASE terms read the same flag, so one ORDER BY serves both directions: when
		// isDescending is true, 1 is bound, the ASC term is NULL for every row, and titles sort by
		// the DESC term; with 0 the reverse happens.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MyBookLocale ORDER BY CASE WHEN ? = 0 THEN title END ASC, CASE WHEN ? = 1 THEN title END DESC", 2);
		long j = (long) (isDescending ? 1 : 0);
		statement.bindLong(1, j);
		statement.bindLong(2, j);
		String[] tableNames = {"MyBookLocale"};
		return new MyBookTitlePagingSource(this, statement, this.database, tableNames);
	}

	@NotNull
	@Override
	public MyBookTimePagingSource pagingSortedByTimeCreated(int i) {
		TreeMap treeMap = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MyBookLocale ORDER BY CASE WHEN ? = 0 THEN timeCreated END ASC, CASE WHEN ? = 1 THEN timeCreated END DESC", 2);
		// i is passed straight through, so any value other than 0 or 1 makes both CASE terms NULL
		// and leaves the row order unset.
		long j = (long) i;
		statement.bindLong(1, j);
		statement.bindLong(2, j);
		String[] tableNames = {"MyBookLocale"};
		return new MyBookTimePagingSource(this, statement, this.database, tableNames);
	}

	/**
	 * Shared with the loaders and paging sources, which read it through this field.
	 */
	public final RoomDatabase database;
	public final MyBookLocaleInsertAdapter insertionAdapter;
	public final MyBookDeletionAdapter deletionAdapter;
	public final DbHelpers converters;
}
