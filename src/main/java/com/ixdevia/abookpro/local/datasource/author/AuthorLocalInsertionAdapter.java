/*
 * Room insertion adapter for AuthorLocal rows. createQuery supplies an INSERT OR IGNORE statement
 * with six placeholders, and bind fills them from an entity. Because of OR IGNORE, a row that
 * violates a constraint, such as an existing key, is skipped instead of failing or replacing the
 * stored row.
 */
package com.ixdevia.abookpro.local.datasource.author;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AuthorLocalInsertionAdapter extends EntityInsertionAdapter {
   public AuthorLocalInsertionAdapter(AbookDatabase database) {
      super(database);
   }

   // Binds the author's columns to the insert statement's placeholders.
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      AuthorLocal author = (AuthorLocal)entity;
      // Indices are 1-based and follow the column list in createQuery, so reordering either one
      // requires the same change in the other.
      statement.bindLong(1, author.getId());
      // name and url may be null and are bound as SQL NULL; the numeric fields are always bound as
      // longs.
      if (author.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, author.getName());
      }

      statement.bindLong(3, author.getBooksCount());
      statement.bindLong(4, author.getBookId());
      if (author.getUrl() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, author.getUrl());
      }

      statement.bindLong(6, author.getCreated());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `AuthorLocal` (`id`,`name`,`booksCount`,`bookId`,`url`,`created`) VALUES (?,?,?,?,?,?)";
   }
}
