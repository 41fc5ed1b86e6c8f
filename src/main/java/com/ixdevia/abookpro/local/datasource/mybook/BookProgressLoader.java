/*
 * Loads at most one BookProgressLocal from a Room query that the DAO has already bound, and serves
 * as the Callable behind a Room flow. call runs the statement against the DAO's database, resolves
 * six column indexes, and builds the object from the first row, or returns null when there is
 * none. The statement is released only when this object is finalized, so call may run it again on
 * every re-query.
 */
package com.ixdevia.abookpro.local.datasource.mybook;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.BookProgressLocal;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import app.util.AppUtils;

public final class BookProgressLoader implements Callable<BookProgressLocal> {

	public BookProgressLoader(com.ixdevia.abookpro.local.datasource.mybook.MyBookDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final BookProgressLocal call() {
		RoomDatabase abookDatabase;
		abookDatabase = dao.database;
		androidx.room.RoomSQLiteQuery query = statement;
		// Runs the bound query without copying the cursor and without a cancellation signal.
		Cursor cursor = DBUtil.query(abookDatabase, query, false, null);
		BookProgressLocal bookProgressLocal;
		try {
			int columnIndexBookId = AppUtils.getColumnIndexOrThrow(cursor, "bookId");
			int columnIndexTrackNumber = AppUtils.getColumnIndexOrThrow(cursor, "trackNumber");
			int columnIndexTrackProgress = AppUtils.getColumnIndexOrThrow(cursor, "trackProgress");
			int columnIndexTrackPercentPosition = AppUtils.getColumnIndexOrThrow(cursor, "trackPercentPosition");
			int columnIndexTotalProgressPercent = AppUtils.getColumnIndexOrThrow(cursor, "totalProgressPercent");
			int columnIndexType = AppUtils.getColumnIndexOrThrow(cursor, "type");
			// Only the first row is read, and an empty result yields null instead of throwing.
			if (cursor.moveToFirst()) {
				long bookId = cursor.getLong(columnIndexBookId);
				int trackNumber = cursor.getInt(columnIndexTrackNumber);
				long trackProgress = cursor.getLong(columnIndexTrackProgress);
				int trackPercent = cursor.getInt(columnIndexTrackPercentPosition);
				float progressPercent = cursor.getFloat(columnIndexTotalProgressPercent);
				int type = cursor.getInt(columnIndexType);
				bookProgressLocal = new BookProgressLocal(bookId, trackNumber, trackProgress, trackPercent, progressPercent, type);
			} else {
				bookProgressLocal = null;
			}
		} finally {
			// Closing in finally frees the cursor even when a column lookup or read throws.
			cursor.close();
		}
		return bookProgressLocal;
	}

	@Override
	public final void finalize() {
		// Hands the pooled statement back to Room here rather than in call, because the flow may
		// invoke call again.
		statement.release();
	}

	public final androidx.room.RoomSQLiteQuery statement;
	public final com.ixdevia.abookpro.local.datasource.mybook.MyBookDaoImpl dao;
}
