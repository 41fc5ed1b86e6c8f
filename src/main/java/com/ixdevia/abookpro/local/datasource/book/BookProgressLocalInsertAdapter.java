/*
 * Writes a BookProgressLocal entity as one table row through Room's insertion adapter, with bind
 * filling the statement from createQuery.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdevia.abookpro.local.data.BookProgressLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookProgressLocalInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public BookProgressLocalInsertAdapter(AbookDatabase abookDatabase) {
      super(abookDatabase);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Positions 1 to 6 follow the column order in createQuery; the percentage is bound as a
      // double and the other five as longs.
      BookProgressLocal progress = (BookProgressLocal) entity;
      statement.bindLong(1, progress.getBookId());
      statement.bindLong(2, progress.getTrackNumber());
      statement.bindLong(3, progress.getTrackProgress());
      statement.bindLong(4, progress.getTrackPercentPosition());
      statement.bindDouble(5, progress.getTotalProgressPercent());
      statement.bindLong(6, progress.getType());
   }

   @Override
   public final String createQuery() {
      // OR REPLACE makes a row that conflicts on a unique key get replaced instead of failing the
      // insert.
      return "INSERT OR REPLACE INTO `BookProgressLocal` (`bookId`,`trackNumber`,`trackProgress`,`trackPercentPosition`,`totalProgressPercent`,`type`) VALUES (?,?,?,?,?,?)";
   }
}
