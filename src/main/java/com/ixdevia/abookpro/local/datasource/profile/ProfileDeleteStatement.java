/*
 * A Room shared statement that removes every row of the ProfileEntity table; SharedSQLiteStatement
 * reuses the compiled statement across calls.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class ProfileDeleteStatement extends SharedSQLiteStatement {
   public ProfileDeleteStatement(AbookDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ProfileEntity";
   }
}
