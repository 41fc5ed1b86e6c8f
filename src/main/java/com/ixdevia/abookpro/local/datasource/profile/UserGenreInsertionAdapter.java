/*
 * Binds a UserWithGenre pairing to a Room insert into the UserWithGenre table, with userId at
 * placeholder 1 and genreId at placeholder 2.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.profile.UserWithGenre;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserGenreInsertionAdapter extends EntityInsertionAdapter {
   public UserGenreInsertionAdapter(AbookDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // With OR REPLACE, inserting a pairing that conflicts with an existing row replaces that row
      // instead of failing.
      return "INSERT OR REPLACE INTO `UserWithGenre` (`userId`,`genreId`) VALUES (?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      UserWithGenre userGenre = (UserWithGenre)item;
      statement.bindLong(1, userGenre.getUserId());
      statement.bindLong(2, userGenre.getGenreId());
   }
}
