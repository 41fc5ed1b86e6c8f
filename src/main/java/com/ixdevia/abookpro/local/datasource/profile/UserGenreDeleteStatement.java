/*
 * A Room shared statement that clears every row of the UserWithGenre table, with no filter on user
 * or genre.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class UserGenreDeleteStatement extends SharedSQLiteStatement {
   public UserGenreDeleteStatement(AbookDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM UserWithGenre";
   }
}
