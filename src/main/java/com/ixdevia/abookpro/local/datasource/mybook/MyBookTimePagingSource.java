/*
 * Pages MyBookLocale rows for the creation-time ordering, on top of Room's
 * LimitOffsetPagingSource, which supplies the LIMIT/OFFSET windows and invalidation on the given
 * tables. Each page's cursor reaches convertRows, which resolves ten column indexes once and then
 * turns every remaining row into a MyBookLocale through its setters. Text columns map SQL NULL to
 * null, and the uri passes through the owning DAO's converters.
 */
package com.ixdevia.abookpro.local.datasource.mybook;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixdevia.abookpro.local.data.mybook.MyBookLocale;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;

public final class MyBookTimePagingSource extends LimitOffsetPagingSource<MyBookLocale> {
	public MyBookTimePagingSource(@NotNull MyBookDaoImpl mybookdaoimpl, @NotNull RoomSQLiteQuery statement, @NotNull RoomDatabase database, @NotNull String... tables) {
		super(statement, database, tables);
		dao = mybookdaoimpl;
	}

	@Override
	public final ArrayList convertRows(@NotNull Cursor cursor) {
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
		// Sizing the list from getCount fits the page exactly, so the list never has to grow.
		ArrayList list = new ArrayList(cursor.getCount());
		// moveToNext steps forward from the cursor's current position, so each row after it is
		// read once, and an empty page yields an empty list.
		while (cursor.moveToNext()) {
			MyBookLocale mybooklocale = new MyBookLocale();
			mybooklocale.setId(cursor.getLong(columnIndexId));
			String string;
			mybooklocale.setTitle(cursor.isNull(columnIndexTitle) ? null : cursor.getString(columnIndexTitle));
			// Follows the same SQL NULL to null rule as the ternaries around it, written as an if.
			if (cursor.isNull(columnIndexImageUrl)) {
				string = null;
			} else {
				string = cursor.getString(columnIndexImageUrl);
			}
			mybooklocale.setImageUrl(string);
			mybooklocale.setAuthor(cursor.isNull(columnIndexAuthor) ? null : cursor.getString(columnIndexAuthor));
			mybooklocale.setReader(cursor.isNull(columnIndexReader) ? null : cursor.getString(columnIndexReader));
			// The uri text, or null, is converted by DbHelpers.toUri from the DAO passed in the
			// constructor.
			mybooklocale.setUri(dao.converters.toUri(cursor.isNull(columnIndexUri) ? null : cursor.getString(columnIndexUri)));
			mybooklocale.setSeries(cursor.isNull(columnIndexSeries) ? null : cursor.getString(columnIndexSeries));
			mybooklocale.setTotalTime(cursor.getLong(columnIndexTotalTime));
			mybooklocale.setTotalSize(cursor.getFloat(columnIndexTotalSize));
			mybooklocale.setTimeCreated(cursor.getLong(columnIndexTimeCreated));
			list.add(mybooklocale);
		}
		return list;
	}

	/**
	 * Used only to reach the converters while rows are converted.
	 */
	public final com.ixdevia.abookpro.local.datasource.mybook.MyBookDaoImpl dao;
}
