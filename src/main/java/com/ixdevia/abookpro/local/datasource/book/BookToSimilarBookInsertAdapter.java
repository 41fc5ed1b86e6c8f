/*
 * Writes one link between a book and a similar book. bind places bookId and similarBookId into the
 * two placeholders, in createQuery's column order.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.book.BookToSimilarBook;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookToSimilarBookInsertAdapter extends androidx.room.EntityInsertionAdapter {
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object object) {
    final BookToSimilarBook entity = (BookToSimilarBook) object;
    statement.bindLong(1, entity.getBookId());
    statement.bindLong(2, entity.getSimilarBookId());
  }

  public BookToSimilarBookInsertAdapter(final AbookDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes a conflicting row replace the existing one, whereas the book insert skips
    // conflicts.
    return "INSERT OR REPLACE INTO `BookToSimilarBook` (`bookId`,`similarBookId`) VALUES (?,?)";
  }
}
