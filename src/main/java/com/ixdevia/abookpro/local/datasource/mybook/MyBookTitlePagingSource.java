/*
 * Pages MyBookLocale rows in the title order that pagingSortedByTitle binds, using Room's
 * LimitOffsetPagingSource to window the query with LIMIT/OFFSET and to refresh when the listed
 * tables change. convertRows resolves all ten column indexes before the loop and then builds one
 * MyBookLocale per cursor row through its setters. Null text columns stay null, and the stored uri
 * string goes through the DAO's converters.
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

public final class MyBookTitlePagingSource extends LimitOffsetPagingSource<MyBookLocale> {
	public MyBookTitlePagingSource(@NotNull MyBookDaoImpl mybookdaoimpl, @NotNull RoomSQLiteQuery statement, @NotNull RoomDatabase database, @NotNull String... tables) {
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
		// Presizing from getCount fits the page, so adding rows never resizes the list.
		ArrayList list = new ArrayList(cursor.getCount());
		// Each call advances one row from the current position until the end, and a cursor with no
		// rows leaves the list empty.
		while (cursor.moveToNext()) {
			MyBookLocale mybooklocale = new MyBookLocale();
			mybooklocale.setId(cursor.getLong(columnIndexId));
			String string;
			mybooklocale.setTitle(cursor.isNull(columnIndexTitle) ? null : cursor.getString(columnIndexTitle));
			// SQL NULL maps to null here just as in the ternaries, only spelled out as an if.
			if (cursor.isNull(columnIndexImageUrl)) {
				string = null;
			} else {
				string = cursor.getString(columnIndexImageUrl);
			}
			mybooklocale.setImageUrl(string);
			mybooklocale.setAuthor(cursor.isNull(columnIndexAuthor) ? null : cursor.getString(columnIndexAuthor));
			mybooklocale.setReader(cursor.isNull(columnIndexReader) ? null : cursor.getString(columnIndexReader));
			// The uri column is read as text or null and converted by the DAO's DbHelpers.toUri.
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
	 * Kept only for access to the DAO's converters during row conversion.
	 */
	public final com.ixdevia.abookpro.local.datasource.mybook.MyBookDaoImpl dao;
}
