/*
 * Runs a Room count query against the author DAO's database and returns the integer in the first
 * column of the first row, boxed as the Callable result. When the cursor has no rows, it returns
 * 0. Each call releases the query, so an instance can be called only once.
 */
package com.ixdevia.abookpro.local.datasource.author;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import java.util.concurrent.Callable;

public final class AuthorCountCallable implements Callable {
   public final AuthorDaoImpl dao;
   public final RoomSQLiteQuery query;

   public AuthorCountCallable(AuthorDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      RoomDatabase database = this.dao.__db;
      RoomSQLiteQuery statement = this.query;
      // false asks Room not to copy the cursor, and null supplies no cancellation signal.
      Cursor cursor = DBUtil.query(database, statement, false, null);

      int count;
      try {
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            return count;
         }

         count = 0;
      } finally {
         // The finally block closes the cursor and releases the statement even when reading
         // throws. Releasing hands the query back to Room, so it must not be used afterwards.
         cursor.close();
         statement.release();
      }

      return count;
   }
}
