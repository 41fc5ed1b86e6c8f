/*
 * Loads one page of books and turns each row into a BookDTO holding the book together with its
 * tracks, authors, readers, progress, categories, genres and similar books.
 * LimitOffsetPagingSource runs the limited query and passes the cursor to convertRows, which walks
 * it twice. The first pass registers every book id as a key in seven LongSparseArray maps. The
 * BookDaoImpl loaders then fill those maps, and the second pass builds each BookLocal from its
 * columns and attaches the related data by id. As a result, relations are fetched once per page
 * instead of once per row.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import app.util.AppUtils;

import com.ixdevia.abookpro.local.data.BookProgressLocal;
import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.TrackLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookDTO;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;

public final class BookRelationsPagingSource extends LimitOffsetPagingSource<BookDTO> {
  /**
   * The collector fills the per-book maps between the two cursor passes in convertRows. The field is final
   * and set in the constructor, so every page of this source uses the same collector.
   */
  public final BookDaoImpl relations;

  /**
   * Returns one DTO per cursor row, in cursor order. On an empty cursor the loaders are still
   * called, with empty maps, and an empty list is returned.
   */
  @Override
  public final ArrayList<BookDTO> convertRows(Cursor cursor) {
    // Everything after this line reads the cursor returned by PagingRows.copy, not the one passed
    // in. That cursor must allow moving back before the first row, because both passes start from
    // the top.
    cursor = PagingRows.copy(cursor);
    // Each column index is looked up by name once, before either pass. Reads inside the loops are
    // then plain index accesses, and the SELECT's column order does not matter.
    final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = AppUtils.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfDescription = AppUtils.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfImageUrl = AppUtils.getColumnIndexOrThrow(cursor, "imageUrl");
    final int _cursorIndexOfRate = AppUtils.getColumnIndexOrThrow(cursor, "rate");
    final int _cursorIndexOfRateCount = AppUtils.getColumnIndexOrThrow(cursor, "rateCount");
    final int _cursorIndexOfReviewCount = AppUtils.getColumnIndexOrThrow(cursor, "reviewCount");
    final int _cursorIndexOfFavorite = AppUtils.getColumnIndexOrThrow(cursor, "favorite");
    final int _cursorIndexOfTotalTime = AppUtils.getColumnIndexOrThrow(cursor, "totalTime");
    final int _cursorIndexOfTotalSize = AppUtils.getColumnIndexOrThrow(cursor, "totalSize");
    final int _cursorIndexOfReadingProgress = AppUtils.getColumnIndexOrThrow(cursor, "readingProgress");
    final int _cursorIndexOfTimeCreated = AppUtils.getColumnIndexOrThrow(cursor, "timeCreated");
    final int _cursorIndexOfFavoriteChangeTime = AppUtils.getColumnIndexOrThrow(cursor, "favoriteChangeTime");
    final int _cursorIndexOfSerieid = AppUtils.getColumnIndexOrThrow(cursor, "serieid");
    final int _cursorIndexOfSeriename = AppUtils.getColumnIndexOrThrow(cursor, "seriename");
    final int _cursorIndexOfSeriebookId = AppUtils.getColumnIndexOrThrow(cursor, "seriebookId");
    final int _cursorIndexOfAuthorid = AppUtils.getColumnIndexOrThrow(cursor, "authorid");
    final int _cursorIndexOfAuthorname = AppUtils.getColumnIndexOrThrow(cursor, "authorname");
    final int _cursorIndexOfAuthorbooksCount = AppUtils.getColumnIndexOrThrow(cursor, "authorbooksCount");
    final int _cursorIndexOfAuthorbookId = AppUtils.getColumnIndexOrThrow(cursor, "authorbookId");
    final int _cursorIndexOfAuthorurl = AppUtils.getColumnIndexOrThrow(cursor, "authorurl");
    final int _cursorIndexOfAuthorcreated = AppUtils.getColumnIndexOrThrow(cursor, "authorcreated");
    final int _cursorIndexOfReaderid = AppUtils.getColumnIndexOrThrow(cursor, "readerid");
    final int _cursorIndexOfReadername = AppUtils.getColumnIndexOrThrow(cursor, "readername");
    final int _cursorIndexOfReaderbooksCount = AppUtils.getColumnIndexOrThrow(cursor, "readerbooksCount");
    final int _cursorIndexOfReaderbookId = AppUtils.getColumnIndexOrThrow(cursor, "readerbookId");
    final int _cursorIndexOfReadercreated = AppUtils.getColumnIndexOrThrow(cursor, "readercreated");
    // There is one map per relation, keyed by book id. List-valued maps start with an empty list
    // per id; the progress map holds a single object per id.
    final LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<>();
    final LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<>();
    final LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<>();
    final LongSparseArray<BookProgressLocal> _collectionProgress = new LongSparseArray<>();
    final LongSparseArray<ArrayList<BookWithCategory>> _collectionCategories = new LongSparseArray<>();
    final LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<>();
    final LongSparseArray<ArrayList<BookLocal>> _collectionRecommendedBooks = new LongSparseArray<>();
    // Register every book id so its relations can be loaded in bulk
    while (cursor.moveToNext()) {
      final long _key;
      _key = cursor.getLong(_cursorIndexOfId);
      // Checking before putting keeps the first list when an id appears on more than one row. For
      // example, with rows whose ids are 4, 8 and 4, the map ends with keys 4 and 8, and both rows
      // for 4 share one list.
      if (_collectionTracks.get(_key, null) == null) {
        _collectionTracks.put(_key, new ArrayList<>());
      }
      final long _key_1;
      _key_1 = cursor.getLong(_cursorIndexOfId);
      if (_collectionAuthors.get(_key_1, null) == null) {
        _collectionAuthors.put(_key_1, new ArrayList<>());
      }
      final long _key_2;
      _key_2 = cursor.getLong(_cursorIndexOfId);
      if (_collectionReaders.get(_key_2, null) == null) {
        _collectionReaders.put(_key_2, new ArrayList<>());
      }
      final long _key_3;
      _key_3 = cursor.getLong(_cursorIndexOfId);
      // Progress has no list to create, so the id is registered with a null value. A repeated id
      // simply writes null again.
      _collectionProgress.put(_key_3, null);
      final long _key_4;
      _key_4 = cursor.getLong(_cursorIndexOfId);
      if (_collectionCategories.get(_key_4, null) == null) {
        _collectionCategories.put(_key_4, new ArrayList<>());
      }
      final long _key_5;
      _key_5 = cursor.getLong(_cursorIndexOfId);
      if (_collectionGenres.get(_key_5, null) == null) {
        _collectionGenres.put(_key_5, new ArrayList<>());
      }
      final long _key_6;
      _key_6 = cursor.getLong(_cursorIndexOfId);
      if (_collectionRecommendedBooks.get(_key_6, null) == null) {
        _collectionRecommendedBooks.put(_key_6, new ArrayList<>());
      }
    }
    // Rewinds to before the first row so that the second loop's first moveToNext lands on row 0.
    // Without this rewind the second loop would see no rows and the page would come back empty.
    cursor.moveToPosition(-1);
    // These loader calls must stay between the two loops. Whatever a loader stores under an id is
    // what the second pass reads back. Moving the calls later would leave every DTO with the empty
    // lists and null progress registered above.
    relations.loadTracks(_collectionTracks);
    relations.loadAuthors(_collectionAuthors);
    relations.loadReaders(_collectionReaders);
    relations.loadProgress(_collectionProgress);
    relations.loadBookCategories(_collectionCategories);
    relations.loadGenres(_collectionGenres);
    relations.loadSimilarBooks(_collectionRecommendedBooks);
    // getCount sizes the result for exactly one DTO per row.
    final ArrayList<BookDTO> _result = new ArrayList<BookDTO>(cursor.getCount());
    while (cursor.moveToNext()) {
      final BookDTO _item_1;
      final BookLocal _tmpBookEntity;
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      final String _tmpImageUrl;
      if (cursor.isNull(_cursorIndexOfImageUrl)) {
        _tmpImageUrl = null;
      } else {
        _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
      }
      final double _tmpRate;
      _tmpRate = cursor.getDouble(_cursorIndexOfRate);
      final int _tmpRateCount;
      _tmpRateCount = cursor.getInt(_cursorIndexOfRateCount);
      final int _tmpReviewCount;
      _tmpReviewCount = cursor.getInt(_cursorIndexOfReviewCount);
      final boolean _tmpFavorite;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfFavorite);
      // Any non-zero stored value counts as favorite, which matches the 1 or 0 that
      // BookLocalInsertAdapter writes.
      _tmpFavorite = _tmp != 0;
      final long _tmpTotalTime;
      _tmpTotalTime = cursor.getLong(_cursorIndexOfTotalTime);
      final float _tmpTotalSize;
      // totalSize and readingProgress are read with getFloat, while the insert adapter binds them
      // with bindDouble.
      _tmpTotalSize = cursor.getFloat(_cursorIndexOfTotalSize);
      final float _tmpReadingProgress;
      _tmpReadingProgress = cursor.getFloat(_cursorIndexOfReadingProgress);
      final long _tmpTimeCreated;
      _tmpTimeCreated = cursor.getLong(_cursorIndexOfTimeCreated);
      final long _tmpFavoriteChangeTime;
      _tmpFavoriteChangeTime = cursor.getLong(_cursorIndexOfFavoriteChangeTime);
      final SerieLocal _tmpSerie;
      final Long _tmpId_1;
      if (cursor.isNull(_cursorIndexOfSerieid)) {
        _tmpId_1 = null;
      } else {
        _tmpId_1 = cursor.getLong(_cursorIndexOfSerieid);
      }
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfSeriename)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfSeriename);
      }
      final long _tmpBookId;
      _tmpBookId = cursor.getLong(_cursorIndexOfSeriebookId);
      // A SerieLocal is built for every row, even when all serie columns are NULL. A book inserted
      // without a serie therefore comes back with a serie object whose id and name are null, not
      // with a null serie.
      _tmpSerie = new SerieLocal(_tmpId_1,_tmpName,_tmpBookId);
      final AuthorLocal _tmpAuthor;
      final long _tmpId_2;
      // Author id, books count, book id and created are read without a null check, so every row
      // yields an AuthorLocal, even one stored with no author. Those fields then hold whatever
      // getLong or getInt returns for a NULL column.
      _tmpId_2 = cursor.getLong(_cursorIndexOfAuthorid);
      final String _tmpName_1;
      if (cursor.isNull(_cursorIndexOfAuthorname)) {
        _tmpName_1 = null;
      } else {
        _tmpName_1 = cursor.getString(_cursorIndexOfAuthorname);
      }
      final int _tmpBooksCount;
      _tmpBooksCount = cursor.getInt(_cursorIndexOfAuthorbooksCount);
      final long _tmpBookId_1;
      _tmpBookId_1 = cursor.getLong(_cursorIndexOfAuthorbookId);
      final String _tmpUrl;
      if (cursor.isNull(_cursorIndexOfAuthorurl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfAuthorurl);
      }
      final long _tmpCreated;
      _tmpCreated = cursor.getLong(_cursorIndexOfAuthorcreated);
      _tmpAuthor = new AuthorLocal(_tmpId_2,_tmpName_1,_tmpBooksCount,_tmpBookId_1,_tmpUrl,_tmpCreated);
      final ReaderLocal _tmpReader;
      final long _tmpId_3;
      _tmpId_3 = cursor.getLong(_cursorIndexOfReaderid);
      final String _tmpName_2;
      if (cursor.isNull(_cursorIndexOfReadername)) {
        _tmpName_2 = null;
      } else {
        _tmpName_2 = cursor.getString(_cursorIndexOfReadername);
      }
      final int _tmpBooksCount_1;
      _tmpBooksCount_1 = cursor.getInt(_cursorIndexOfReaderbooksCount);
      final long _tmpBookId_2;
      _tmpBookId_2 = cursor.getLong(_cursorIndexOfReaderbookId);
      final long _tmpCreated_1;
      _tmpCreated_1 = cursor.getLong(_cursorIndexOfReadercreated);
      // The reader is rebuilt the same way from its five columns; only its name can come back
      // null.
      _tmpReader = new ReaderLocal(_tmpId_3,_tmpName_2,_tmpBooksCount_1,_tmpBookId_2,_tmpCreated_1);
      // The BookLocal constructor takes its arguments in a different order from the columns:
      // serie, author and reader come right after imageUrl.
      _tmpBookEntity = new BookLocal(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpSerie,_tmpAuthor,_tmpReader,_tmpRate,_tmpRateCount,_tmpReviewCount,_tmpFavorite,_tmpTotalTime,_tmpTotalSize,_tmpReadingProgress,_tmpTimeCreated,_tmpFavoriteChangeTime);
      final ArrayList<TrackLocal> _tmpTracks;
      final long _key_7;
      _key_7 = cursor.getLong(_cursorIndexOfId);
      // Every id was registered in the first pass, so this lookup normally finds the list the
      // loader filled. If the entry is missing or null after loading, an empty list is used
      // instead, so the DTO never holds a null list.
      final ArrayList<TrackLocal> _tmpRelation_7 = _collectionTracks.get(_key_7, null);
      if (_tmpRelation_7 != null) {
        _tmpTracks = _tmpRelation_7;
      } else {
        _tmpTracks = new ArrayList<TrackLocal>();
      }
      final ArrayList<AuthorLocal> _tmpAuthors;
      final long _key_8;
      _key_8 = cursor.getLong(_cursorIndexOfId);
      final ArrayList<AuthorLocal> _tmpRelation_8 = _collectionAuthors.get(_key_8, null);
      if (_tmpRelation_8 != null) {
        _tmpAuthors = _tmpRelation_8;
      } else {
        _tmpAuthors = new ArrayList<AuthorLocal>();
      }
      final ArrayList<ReaderLocal> _tmpReaders;
      final long _key_9;
      _key_9 = cursor.getLong(_cursorIndexOfId);
      final ArrayList<ReaderLocal> _tmpRelation_9 = _collectionReaders.get(_key_9, null);
      if (_tmpRelation_9 != null) {
        _tmpReaders = _tmpRelation_9;
      } else {
        _tmpReaders = new ArrayList<ReaderLocal>();
      }
      final BookProgressLocal _tmpProgress;
      final long _key_10;
      _key_10 = cursor.getLong(_cursorIndexOfId);
      // Progress is the only relation without a fallback object. An id under which the loader
      // stored nothing keeps the null registered earlier, so the DTO gets null progress.
      final BookProgressLocal _tmpRelation_10 = _collectionProgress.get(_key_10, null);
      if (_tmpRelation_10 != null) {
        _tmpProgress = _tmpRelation_10;
      } else {
        _tmpProgress = null;
      }
      final ArrayList<BookWithCategory> _tmpCategories;
      final long _key_11;
      _key_11 = cursor.getLong(_cursorIndexOfId);
      final ArrayList<BookWithCategory> _tmpRelation_11 = _collectionCategories.get(_key_11, null);
      if (_tmpRelation_11 != null) {
        _tmpCategories = _tmpRelation_11;
      } else {
        _tmpCategories = new ArrayList<BookWithCategory>();
      }
      final ArrayList<GenreLocal> _tmpGenres;
      final long _key_12;
      _key_12 = cursor.getLong(_cursorIndexOfId);
      final ArrayList<GenreLocal> _tmpRelation_12 = _collectionGenres.get(_key_12, null);
      if (_tmpRelation_12 != null) {
        _tmpGenres = _tmpRelation_12;
      } else {
        _tmpGenres = new ArrayList<GenreLocal>();
      }
      final ArrayList<BookLocal> _tmpRecommendedBooks;
      final long _key_13;
      _key_13 = cursor.getLong(_cursorIndexOfId);
      final ArrayList<BookLocal> _tmpRelation_13 = _collectionRecommendedBooks.get(_key_13, null);
      if (_tmpRelation_13 != null) {
        _tmpRecommendedBooks = _tmpRelation_13;
      } else {
        _tmpRecommendedBooks = new ArrayList<BookLocal>();
      }
      // Each DTO receives the map's own list instances, not copies. Rows that share an id
      // therefore share their relation lists.
      _item_1 = new BookDTO();
      _item_1.setBookEntity(_tmpBookEntity);
      _item_1.setTracks(_tmpTracks);
      _item_1.setAuthors(_tmpAuthors);
      _item_1.setReaders(_tmpReaders);
      _item_1.setProgress(_tmpProgress);
      _item_1.setCategories(_tmpCategories);
      _item_1.setGenres(_tmpGenres);
      _item_1.setRecommendedBooks(_tmpRecommendedBooks);
      _result.add(_item_1);
    }
    return _result;
  }

  /**
   * collector supplies the relation loaders. sourceQuery, db and tables go to
   * LimitOffsetPagingSource, which watches those tables and invalidates the source when they
   * change.
   */
  public BookRelationsPagingSource(final BookDaoImpl collector,
      final androidx.room.RoomSQLiteQuery sourceQuery, final RoomDatabase db,
      final String... tables) {
    super(sourceQuery, db, tables);
    this.relations = collector;
  }
}
