/*
 * Writes a BookLocal into the BookLocal table as one flat row, using Room's insertion adapter.
 * createQuery supplies an INSERT OR REPLACE statement with 27 placeholders, and bind fills them
 * from the entity. A book whose id already exists therefore overwrites the stored row instead of
 * failing. The embedded serie, author and reader objects are spread into prefixed columns. Any of
 * those objects that is null becomes a run of NULL columns.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookInsertAdapter extends EntityInsertionAdapter<BookLocal> {
  /**
   * Ties the adapter to the database it compiles its statement against. Room then calls
   * createQuery once for the statement and bind for each entity inserted.
   */
  public BookInsertAdapter(@NonNull final AbookDatabase abookDatabase) {
    super(abookDatabase);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The column order here is the contract for bind: placeholder n receives column n, so the 14th
    // `?` is `serieid` and the 27th is `readercreated`. Adding a column means adding a placeholder
    // and shifting every later index in bind.
    return "INSERT OR REPLACE INTO `BookLocal` (`id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`reviewCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`authorurl`,`authorcreated`,`readerid`,`readername`,`readerbooksCount`,`readerbookId`,`readercreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final BookLocal entity) {
    // SQLite parameters are numbered from 1, so the id goes to parameter 1.
    statement.bindLong(1, entity.getId());
    // Nullable text goes through bindNull rather than bindString, so a missing title, description
    // or image url is stored as SQL NULL.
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
    // Booleans are stored as 1 or 0. The paging sources read any nonzero value back as true.
    final int _tmp = entity.getFavorite() ? 1 : 0;
    statement.bindLong(8, _tmp);
    statement.bindLong(9, entity.getTotalTime());
    statement.bindDouble(10, entity.getTotalSize());
    statement.bindDouble(11, entity.getReadingProgress());
    statement.bindLong(12, entity.getTimeCreated());
    statement.bindLong(13, entity.getFavoriteChangeTime());

    // The serie takes parameters 14 to 16. Its id can be null even when the serie object exists,
    // so that column has its own null check.
    final SerieLocal _tmpSerieLocal = entity.getSerie();
    if (_tmpSerieLocal != null) {
      if (_tmpSerieLocal.getId() == null) {
        statement.bindNull(14);
      } else {
        statement.bindLong(14, _tmpSerieLocal.getId());
      }
      if (_tmpSerieLocal.getName() == null) {
        statement.bindNull(15);
      } else {
        statement.bindString(15, _tmpSerieLocal.getName());
      }
      statement.bindLong(16, _tmpSerieLocal.getBookId());
    } else {
      // With no serie, all three serie columns are NULL. The paging sources still build a
      // SerieLocal from these columns, so the serie does not come back as null.
      statement.bindNull(14);
      statement.bindNull(15);
      statement.bindNull(16);
    }

    // The author fills parameters 17 to 22. Its id, book count, book id and created time are bound
    // as numbers without a null check; only its name and url may be NULL.
    final AuthorLocal _tmpAuthorLocal = entity.getAuthor();
    if (_tmpAuthorLocal != null) {
      statement.bindLong(17, _tmpAuthorLocal.getId());
      if (_tmpAuthorLocal.getName() == null) {
        statement.bindNull(18);
      } else {
        statement.bindString(18, _tmpAuthorLocal.getName());
      }
      statement.bindLong(19, _tmpAuthorLocal.getBooksCount());
      statement.bindLong(20, _tmpAuthorLocal.getBookId());
      if (_tmpAuthorLocal.getUrl() == null) {
        statement.bindNull(21);
      } else {
        statement.bindString(21, _tmpAuthorLocal.getUrl());
      }
      statement.bindLong(22, _tmpAuthorLocal.getCreated());
    } else {
      // With no author, all six author columns are NULL, so every placeholder in the statement is
      // still bound.
      statement.bindNull(17);
      statement.bindNull(18);
      statement.bindNull(19);
      statement.bindNull(20);
      statement.bindNull(21);
      statement.bindNull(22);
    }

    // The reader fills the last five parameters, 23 to 27. Either branch binds all five, so no
    // placeholder is left unset on any path.
    final ReaderLocal _tmpReaderLocal = entity.getReader();
    if (_tmpReaderLocal != null) {
      statement.bindLong(23, _tmpReaderLocal.getId());
      if (_tmpReaderLocal.getName() == null) {
        statement.bindNull(24);
      } else {
        statement.bindString(24, _tmpReaderLocal.getName());
      }
      statement.bindLong(25, _tmpReaderLocal.getBooksCount());
      statement.bindLong(26, _tmpReaderLocal.getBookId());
      statement.bindLong(27, _tmpReaderLocal.getCreated());
    } else {
      statement.bindNull(23);
      statement.bindNull(24);
      statement.bindNull(25);
      statement.bindNull(26);
      statement.bindNull(27);
    }
  }
}
