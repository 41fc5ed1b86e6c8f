/*
 * Reusable Room shared statement that empties the PopularBook table of all rows; the query binds
 * no arguments.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class DeletePopularBookStatement extends SharedSQLiteStatement {
   public DeletePopularBookStatement(AbookDatabase abookDatabase) {
      super(abookDatabase);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM PopularBook";
   }
}
