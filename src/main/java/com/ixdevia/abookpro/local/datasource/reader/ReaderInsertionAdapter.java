/*
 * Binds a ReaderLocal to a Room insert into the ReaderLocal table, mapping five fields to
 * placeholders 1 to 5 in createQuery's column order.
 */
package com.ixdevia.abookpro.local.datasource.reader;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReaderInsertionAdapter extends EntityInsertionAdapter {
   public ReaderInsertionAdapter(AbookDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // With OR IGNORE, a row that conflicts with an existing one is skipped and the stored row
      // stays unchanged, unlike the profile adapters, which replace.
      return "INSERT OR IGNORE INTO `ReaderLocal` (`id`,`name`,`booksCount`,`bookId`,`created`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      ReaderLocal reader = (ReaderLocal)item;
      statement.bindLong(1, reader.getId());
      // name is the only nullable column here; it is bound as SQL NULL when absent.
      if (reader.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, reader.getName());
      }

      statement.bindLong(3, reader.getBooksCount());
      statement.bindLong(4, reader.getBookId());
      statement.bindLong(5, reader.getCreated());
   }
}
