/*
 * Reusable Room statement that deletes every row of the ListeningBook table, taking no arguments
 * and no WHERE clause.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class ClearBooksStatement extends SharedSQLiteStatement {

   public ClearBooksStatement(AbookDatabase db) {
      super(db);
   }


   @NonNull
   @Override
   public final String createQuery() {
      return "DELETE FROM ListeningBook";
   }
}
