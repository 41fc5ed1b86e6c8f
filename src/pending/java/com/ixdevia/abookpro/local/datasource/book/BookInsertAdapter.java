package com.ixdevia.abookpro.local.datasource.book;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import p4.f;

/**
 * Binds BookLocal objects, with their series, author and reader flattened into prefixed columns,
 * to the BookLocal insert.
 */
public final class BookInsertAdapter extends EntityInsertionAdapter<BookLocal> {
  public BookInsertAdapter(@NonNull final AbookDatabase abookDatabase) {
    super(abookDatabase);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The 27 placeholders follow this column list: positions 14 to 16 are the series, 17 to 22 the
    // author, and 23 to 27 the reader. A book whose id already exists replaces the stored row.
    return "INSERT OR REPLACE INTO `BookLocal` (`id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`reviewCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`authorurl`,`authorcreated`,`readerid`,`readername`,`readerbooksCount`,`readerbookId`,`readercreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final f statement, final BookLocal entity) {
    statement.e0(1, entity.getId());
    if (entity.getTitle() == null) {
      statement.W0(2);
    } else {
      statement.z(2, entity.getTitle());
    }
    if (entity.getDescription() == null) {
      statement.W0(3);
    } else {
      statement.z(3, entity.getDescription());
    }
    if (entity.getImageUrl() == null) {
      statement.W0(4);
    } else {
      statement.z(4, entity.getImageUrl());
    }
    // This call takes the value first and the position second, the reverse of the other bind
    // calls.
    statement.T0(entity.getRate(), 5);
    statement.e0(6, entity.getRateCount());
    statement.e0(7, entity.getReviewCount());
    // Favorite is stored as 1 or 0. The paging sources read any non-zero value back as true.
    final int _tmp = entity.getFavorite() ? 1 : 0;
    statement.e0(8, _tmp);
    statement.e0(9, entity.getTotalTime());
    statement.T0(entity.getTotalSize(), 10);
    statement.T0(entity.getReadingProgress(), 11);
    statement.e0(12, entity.getTimeCreated());
    statement.e0(13, entity.getFavoriteChangeTime());

    // When the series is absent, all three of its positions get the same call a null field gets,
    // so every placeholder is set for each book. The author and reader blocks below do the same
    // for their positions.
    final SerieLocal _tmpSerieLocal = entity.getSerie();
    if (_tmpSerieLocal != null) {
      if (_tmpSerieLocal.getId() == null) {
        statement.W0(14);
      } else {
        statement.e0(14, _tmpSerieLocal.getId());
      }
      if (_tmpSerieLocal.getName() == null) {
        statement.W0(15);
      } else {
        statement.z(15, _tmpSerieLocal.getName());
      }
      statement.e0(16, _tmpSerieLocal.getBookId());
    } else {
      statement.W0(14);
      statement.W0(15);
      statement.W0(16);
    }

    final AuthorLocal _tmpAuthorLocal = entity.getAuthor();
    if (_tmpAuthorLocal != null) {
      statement.e0(17, _tmpAuthorLocal.getId());
      if (_tmpAuthorLocal.getName() == null) {
        statement.W0(18);
      } else {
        statement.z(18, _tmpAuthorLocal.getName());
      }
      statement.e0(19, _tmpAuthorLocal.getBooksCount());
      statement.e0(20, _tmpAuthorLocal.getBookId());
      if (_tmpAuthorLocal.getUrl() == null) {
        statement.W0(21);
      } else {
        statement.z(21, _tmpAuthorLocal.getUrl());
      }
      statement.e0(22, _tmpAuthorLocal.getCreated());
    } else {
      statement.W0(17);
      statement.W0(18);
      statement.W0(19);
      statement.W0(20);
      statement.W0(21);
      statement.W0(22);
    }

    final ReaderLocal _tmpReaderLocal = entity.getReader();
    if (_tmpReaderLocal != null) {
      statement.e0(23, _tmpReaderLocal.getId());
      if (_tmpReaderLocal.getName() == null) {
        statement.W0(24);
      } else {
        statement.z(24, _tmpReaderLocal.getName());
      }
      statement.e0(25, _tmpReaderLocal.getBooksCount());
      statement.e0(26, _tmpReaderLocal.getBookId());
      statement.e0(27, _tmpReaderLocal.getCreated());
    } else {
      statement.W0(23);
      statement.W0(24);
      statement.W0(25);
      statement.W0(26);
      statement.W0(27);
    }
  }
}
