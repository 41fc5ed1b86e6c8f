/*
 * Binds a ProfileEntity to a Room insert into the ProfileEntity table. createQuery supplies the
 * SQL with fifteen placeholders, and bind fills them in column order from the entity's getters, so
 * the two lists must stay aligned. With INSERT OR REPLACE, a row that conflicts with an existing
 * one replaces it rather than failing.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.profile.ProfileEntity;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProfileEntityInsertionAdapter extends EntityInsertionAdapter {
   public ProfileEntityInsertionAdapter(AbookDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `ProfileEntity` (`id`,`email`,`userName`,`lastName`,`avatar`,`score`,`level`,`status`,`facebookId`,`challengesCount`,`winsCount`,`rating`,`readingBookCount`,`favoriteBookCount`,`loadedBookCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      // Each nullable string field (email, userName, lastName, avatar, level) is checked first and
      // bound as SQL NULL when absent; the numeric fields are bound directly as longs.
      ProfileEntity entity = (ProfileEntity)item;
      // Placeholder indexes are 1-based and follow the column list in createQuery: id is 1 and
      // loadedBookCount is 15.
      statement.bindLong(1, entity.getId());
      if (entity.getEmail() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getEmail());
      }

      if (entity.getUserName() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getUserName());
      }

      if (entity.getLastName() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getLastName());
      }

      if (entity.getAvatar() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getAvatar());
      }

      statement.bindLong(6, entity.getScore());
      if (entity.getLevel() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getLevel());
      }

      statement.bindLong(8, entity.getStatus());
      statement.bindLong(9, entity.getFacebookId());
      statement.bindLong(10, entity.getChallengesCount());
      statement.bindLong(11, entity.getWinsCount());
      statement.bindLong(12, entity.getRating());
      statement.bindLong(13, entity.getReadingBookCount());
      statement.bindLong(14, entity.getFavoriteBookCount());
      statement.bindLong(15, entity.getLoadedBookCount());
   }
}
