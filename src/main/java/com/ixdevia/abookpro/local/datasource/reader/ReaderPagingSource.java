/*
 * Supplies pages of ReaderLocal to Paging through Room's LimitOffsetPagingSource, which runs the
 * query with a limit and offset for each page and passes that page's cursor to convertRows.
 * convertRows maps each row by fixed column position, so the query's column order must match it.
 */
package com.ixdevia.abookpro.local.datasource.reader;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixdevia.abookpro.local.data.reader.ReaderLocal;

import java.util.ArrayList;

public final class ReaderPagingSource extends LimitOffsetPagingSource<ReaderLocal> {
   public ReaderPagingSource(RoomSQLiteQuery query, RoomDatabase database, String... tables) {
      super(query, database, tables);
   }

   @Override
   public final ArrayList convertRows(Cursor cursor) {
      // The list is presized to the page's row count; an empty cursor yields an empty list.
      int count = cursor.getCount();
      ArrayList readers = new ArrayList(count);

      while(cursor.moveToNext()) {
         long id = cursor.getLong(0);
         String name;
         if (cursor.isNull(1)) {
            name = null;
         } else {
            name = cursor.getString(1);
         }

         int booksCount = cursor.getInt(2);
         long bookId = cursor.getLong(3);
         long created = cursor.getLong(4);
         ReaderLocal reader = new ReaderLocal(id, name, booksCount, bookId, created);
         readers.add(reader);
      }

      return readers;
   }
}
