/*
 * Pages AuthorLocal rows with Room's limit/offset paging, using the given query and tables.
 * convertRows turns each page's cursor into entities.
 */
package com.ixdevia.abookpro.local.datasource.author;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixdevia.abookpro.local.data.author.AuthorLocal;

import java.util.ArrayList;

public final class AuthorLocalPagingSource extends LimitOffsetPagingSource<AuthorLocal> {
   public AuthorLocalPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase database, String... tables) {
      super(sourceQuery, database, tables);
   }

   // Columns are read by position: id, name, booksCount, bookId, url, created.
   @Override
   public final ArrayList convertRows(Cursor cursor) {
      // The list is presized to the page's row count. moveToNext visits every row, assuming the
      // cursor starts before the first row.
      ArrayList rows = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
         // Only name and url are checked for NULL; the other columns are read as primitives
         // without a null check.
         rows.add(new AuthorLocal(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2), cursor.getLong(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getLong(5)));
      }

      return rows;
   }
}
