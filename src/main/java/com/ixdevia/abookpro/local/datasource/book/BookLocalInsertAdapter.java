/*
 * Writes one BookLocal row into the BookLocal table. createQuery supplies an INSERT OR IGNORE
 * statement with 27 placeholders, and bind fills them from the entity in the same order as that
 * column list. The embedded serie, author and reader objects are flattened into prefixed columns
 * such as serieid, authorname and readercreated. The base EntityInsertionAdapter prepares the
 * statement from createQuery on the given database and calls bind for each entity it inserts.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookLocalInsertAdapter extends androidx.room.EntityInsertionAdapter {
  /**
   * Placeholder positions are 1-based and must stay in step with the column order in createQuery.
   * The Object is cast to BookLocal, so passing any other type throws ClassCastException.
   */
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object object) {
    final BookLocal entity = (BookLocal) object;
    statement.bindLong(1, entity.getId());
    // Nullable strings are checked first so bindString only ever gets non-null text; a null title,
    // description or imageUrl is stored as SQL NULL.
    if (entity.getTitle() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTitle());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDescription());
    }
    if (entity.getImageUrl() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getImageUrl());
    }
    statement.bindDouble(5, entity.getRate());
    statement.bindLong(6, entity.getRateCount());
    statement.bindLong(7, entity.getReviewCount());
    final int _tmp;
    // The boolean is stored as an integer: true binds 1 and false binds 0. The paging sources read
    // any non-zero value back as true.
    _tmp = entity.getFavorite() ? 1 : 0;
    statement.bindLong(8, _tmp);
    statement.bindLong(9, entity.getTotalTime());
    statement.bindDouble(10, entity.getTotalSize());
    statement.bindDouble(11, entity.getReadingProgress());
    statement.bindLong(12, entity.getTimeCreated());
    statement.bindLong(13, entity.getFavoriteChangeTime());
    final SerieLocal _tmpSerie = entity.getSerie();
    // A missing serie puts NULL into all three serie columns. When a serie is present, only its id
    // and name can be NULL on their own; bookId is always bound as a number.
    if (_tmpSerie != null) {
      if (_tmpSerie.getId() == null) {
        statement.bindNull(14);
      } else {
        statement.bindLong(14, _tmpSerie.getId());
      }
      if (_tmpSerie.getName() == null) {
        statement.bindNull(15);
      } else {
        statement.bindString(15, _tmpSerie.getName());
      }
      statement.bindLong(16, _tmpSerie.getBookId());
    } else {
      statement.bindNull(14);
      statement.bindNull(15);
      statement.bindNull(16);
    }
    final AuthorLocal _tmpAuthor = entity.getAuthor();
    // Author fields fill columns 17 to 22. Only name and url may be NULL individually, and a
    // missing author nulls all six.
    if (_tmpAuthor != null) {
      statement.bindLong(17, _tmpAuthor.getId());
      if (_tmpAuthor.getName() == null) {
        statement.bindNull(18);
      } else {
        statement.bindString(18, _tmpAuthor.getName());
      }
      statement.bindLong(19, _tmpAuthor.getBooksCount());
      statement.bindLong(20, _tmpAuthor.getBookId());
      if (_tmpAuthor.getUrl() == null) {
        statement.bindNull(21);
      } else {
        statement.bindString(21, _tmpAuthor.getUrl());
      }
      statement.bindLong(22, _tmpAuthor.getCreated());
    } else {
      statement.bindNull(17);
      statement.bindNull(18);
      statement.bindNull(19);
      statement.bindNull(20);
      statement.bindNull(21);
      statement.bindNull(22);
    }
    final ReaderLocal _tmpReader = entity.getReader();
    // Reader fields fill columns 23 to 27. A reader has no url, so it spans five placeholders
    // rather than six.
    if (_tmpReader != null) {
      statement.bindLong(23, _tmpReader.getId());
      if (_tmpReader.getName() == null) {
        statement.bindNull(24);
      } else {
        statement.bindString(24, _tmpReader.getName());
      }
      statement.bindLong(25, _tmpReader.getBooksCount());
      statement.bindLong(26, _tmpReader.getBookId());
      statement.bindLong(27, _tmpReader.getCreated());
    } else {
      statement.bindNull(23);
      statement.bindNull(24);
      statement.bindNull(25);
      statement.bindNull(26);
      statement.bindNull(27);
    }
  }

  /**
   * The database is passed to the base adapter, which prepares the statement on it.
   */
  public BookLocalInsertAdapter(final AbookDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE makes SQLite skip a row that would break a constraint, such as a duplicate key.
    // The existing row is kept unchanged and no error is raised.
    return "INSERT OR IGNORE INTO `BookLocal` (`id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`reviewCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`authorurl`,`authorcreated`,`readerid`,`readername`,`readerbooksCount`,`readerbookId`,`readercreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
