/*
 * Runs the stored Room query against the dao's database and returns the first column of the first
 * row as an Integer, falling back to 0. The finally block closes the cursor and releases the query
 * even if reading throws.
 */
package com.ixdevia.abookpro.local.datasource.book;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallable implements Callable<Integer> {
   public final BookDaoImpl dao;
   public final RoomSQLiteQuery query;

   public FirstIntQueryCallable(BookDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Integer call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      int result;
      try {
         // Single int result in the first column, 0 when there is no row
         int i;
         if (cursor.moveToFirst()) {
            i = cursor.getInt(0);
         } else {
            i = 0;
         }

         result = i;
      } finally {
         cursor.close();
         this.query.release();
      }

      return result;
   }
}
