/*
 * Runs a Room query and returns the integer in the first column of its first row, or 0 when the
 * result is empty.
 */
package com.ixdevia.abookpro.local.datasource.reader;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ReaderCountCallable implements Callable {
   public final ReaderDaoImpl dataSource;
   public final RoomSQLiteQuery statement;

   public ReaderCountCallable(ReaderDaoImpl dataSource, RoomSQLiteQuery statement) {
      this.dataSource = dataSource;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dataSource.database, this.statement, false, null);

      int count;
      try {
         // moveToFirst is false for an empty result, and that case gives 0; the early return still
         // runs the finally block.
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            return count;
         }

         count = 0;
      } finally {
         cursor.close();
         // The query is released after this one call, together with the cursor, so this instance
         // does not reuse it.
         this.statement.release();
      }

      return count;
   }
}
