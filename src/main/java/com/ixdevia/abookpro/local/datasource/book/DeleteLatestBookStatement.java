/*
 * Reusable Room shared statement that removes all rows from the LatestBook table; the query binds
 * no arguments.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class DeleteLatestBookStatement extends SharedSQLiteStatement {
   public DeleteLatestBookStatement(AbookDatabase abookDatabase) {
      super(abookDatabase);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM LatestBook";
   }
}
