package com.ixdevia.abookpro.local.datasource.author;

import androidx.room.j_2;

import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import p4.f;

public final class AuthorLocalInsertionAdapter extends j_2 {
   public AuthorLocalInsertionAdapter(AbookDatabase database) {
      super(database);
   }

   // Binds the author's columns to the insert statement's placeholders.
   @Override
   public final void e(f statement, Object entity) {
      AuthorLocal author = (AuthorLocal)entity;
      // Placeholder indices start at 1 and must follow the column order in the SQL from c().
      statement.e0(1, author.getId());
      // Null name and url are bound as SQL NULL.
      if (author.getName() == null) {
         statement.W0(2);
      } else {
         statement.z(2, author.getName());
      }

      statement.e0(3, author.getBooksCount());
      statement.e0(4, author.getBookId());
      if (author.getUrl() == null) {
         statement.W0(5);
      } else {
         statement.z(5, author.getUrl());
      }

      statement.e0(6, author.getCreated());
   }

   @Override
   public final String c() {
      // OR IGNORE skips a row that breaks a uniqueness constraint and keeps the stored row
      // unchanged.
      return "INSERT OR IGNORE INTO `AuthorLocal` (`id`,`name`,`booksCount`,`bookId`,`url`,`created`) VALUES (?,?,?,?,?,?)";
   }
}
