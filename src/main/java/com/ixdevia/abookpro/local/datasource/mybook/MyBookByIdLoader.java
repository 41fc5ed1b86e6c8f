/*
 * Maps the MyBookLocale row matching a bound id query into one object, and is the Callable that
 * Room reruns for a flow watching that table. call executes the DAO's statement, resolves ten
 * column indexes, and on the first row copies each column into a new MyBookLocale through its
 * setters. A nullable text column set to SQL NULL becomes null, and the uri text passes through
 * the DAO's converters before it is set. An empty result returns null, and the statement is
 * released only on finalize.
 */
package com.ixdevia.abookpro.local.datasource.mybook;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.mybook.MyBookLocale;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import app.util.AppUtils;

public final class MyBookByIdLoader implements Callable<MyBookLocale> {

	public MyBookByIdLoader(com.ixdevia.abookpro.local.datasource.mybook.MyBookDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final MyBookLocale call() {
		RoomDatabase abookDatabase;
		abookDatabase = dao.database;
		androidx.room.RoomSQLiteQuery query = statement;
		// The cursor is used in place, with no copy, and no signal can cancel the query.
		Cursor cursor = DBUtil.query(abookDatabase, query, false, null);
		MyBookLocale mybooklocale;
		try {
			int columnIndexId = AppUtils.getColumnIndexOrThrow(cursor, "id");
			int columnIndexTitle = AppUtils.getColumnIndexOrThrow(cursor, "title");
			int columnIndexImageUrl = AppUtils.getColumnIndexOrThrow(cursor, "imageUrl");
			int columnIndexAuthor = AppUtils.getColumnIndexOrThrow(cursor, "author");
			int columnIndexReader = AppUtils.getColumnIndexOrThrow(cursor, "reader");
			int columnIndexUri = AppUtils.getColumnIndexOrThrow(cursor, "uri");
			int columnIndexSeries = AppUtils.getColumnIndexOrThrow(cursor, "series");
			int columnIndexTotalTime = AppUtils.getColumnIndexOrThrow(cursor, "totalTime");
			int columnIndexTotalSize = AppUtils.getColumnIndexOrThrow(cursor, "totalSize");
			int columnIndexTimeCreated = AppUtils.getColumnIndexOrThrow(cursor, "timeCreated");
			// Only the first row is read; an id with no matching row gives an empty cursor and a
			// null result.
			if (cursor.moveToFirst()) {
				mybooklocale = new MyBookLocale();
				mybooklocale.setId(cursor.getLong(columnIndexId));
				mybooklocale.setTitle(cursor.isNull(columnIndexTitle) ? null : cursor.getString(columnIndexTitle));
				mybooklocale.setImageUrl(cursor.isNull(columnIndexImageUrl) ? null : cursor.getString(columnIndexImageUrl));
				mybooklocale.setAuthor(cursor.isNull(columnIndexAuthor) ? null : cursor.getString(columnIndexAuthor));
				mybooklocale.setReader(cursor.isNull(columnIndexReader) ? null : cursor.getString(columnIndexReader));
				// The raw string, or null for SQL NULL, is turned into the uri value by the DAO's
				// DbHelpers.toUri before it is stored.
				mybooklocale.setUri(dao.converters.toUri(cursor.isNull(columnIndexUri) ? null : cursor.getString(columnIndexUri)));
				mybooklocale.setSeries(cursor.isNull(columnIndexSeries) ? null : cursor.getString(columnIndexSeries));
				mybooklocale.setTotalTime(cursor.getLong(columnIndexTotalTime));
				mybooklocale.setTotalSize(cursor.getFloat(columnIndexTotalSize));
				mybooklocale.setTimeCreated(cursor.getLong(columnIndexTimeCreated));
			} else {
				mybooklocale = null;
			}
		} finally {
			// Closed in finally, so a failed lookup or setter still frees the cursor.
			cursor.close();
		}
		return mybooklocale;
	}

	@Override
	public final void finalize() {
		// Returns the pooled statement to Room once this loader is finalized, since call may be
		// invoked many times before then.
		statement.release();
	}

	public final RoomSQLiteQuery statement;
	public final MyBookDaoImpl dao;
}
