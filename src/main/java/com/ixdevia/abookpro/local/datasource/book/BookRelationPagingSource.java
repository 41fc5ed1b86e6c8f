/*
 * Builds pages of BookDTO objects from query rows, attaching each book's tracks, authors, readers,
 * progress, categories, genres and similar books. It plugs into Room's LimitOffsetPagingSource,
 * which fetches one window of the query and passes its cursor to convertRows, and it converts rows
 * with the same steps as BookPagingSource. A first pass registers each book id in seven id-keyed
 * maps, which are then handed to the BookDaoImpl loaders together. A second pass rebuilds every
 * BookLocal from its columns and looks up its relations in those maps, so the second pass makes no
 * loader calls.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixdevia.abookpro.local.data.BookProgressLocal;
import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.TrackLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookDTO;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;

import java.util.ArrayList;

import app.util.AppUtils;
import androidx.collection.LongSparseArray;

public final class BookRelationPagingSource extends LimitOffsetPagingSource<BookDTO> {
  /**
   * Receives the id-keyed maps during convertRows. It is assigned once, from the constructor
   * argument.
   */
  public final BookDaoImpl __relationCollector;

  public BookRelationPagingSource(final BookDaoImpl __rellCollector,
      @NonNull final RoomSQLiteQuery sourceQuery, @NonNull final RoomDatabase db,
      @NonNull final String... tables) {
    // The superclass runs sourceQuery for each page and observes the listed tables, invalidating
    // this source when any of them changes.
    super(sourceQuery, db, tables);
    this.__relationCollector = __rellCollector;
  }

  /**
   * Returns the page's books, one per row, in row order. With zero rows both loops are skipped,
   * each loader gets an empty map, and the returned list is empty.
   */
  @NonNull
  @Override
  public final ArrayList<BookDTO> convertRows(@NonNull Cursor cursor) {
    // From here on, the cursor variable refers to what PagingRows.copy returned.
    cursor = PagingRows.copy(cursor);
    // Indices are fetched once per page by column name. Renaming a column in the table or query
    // means updating the matching string here.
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
    final int _cursorIndexOfReadingProgress = AppUtils.getColumnIndexOrThrow(cursor,
        "readingProgress");
    final int _cursorIndexOfTimeCreated = AppUtils.getColumnIndexOrThrow(cursor, "timeCreated");
    final int _cursorIndexOfFavoriteChangeTime = AppUtils.getColumnIndexOrThrow(cursor,
        "favoriteChangeTime");

    // The prefixed columns hold the flattened serie, author and reader; for example
    // `readerbooksCount` is the reader's book count.
    final int _cursorIndexOfSerieid = AppUtils.getColumnIndexOrThrow(cursor, "serieid");
    final int _cursorIndexOfSeriename = AppUtils.getColumnIndexOrThrow(cursor, "seriename");
    final int _cursorIndexOfSeriebookId = AppUtils.getColumnIndexOrThrow(cursor, "seriebookId");
    final int _cursorIndexOfAuthorid = AppUtils.getColumnIndexOrThrow(cursor, "authorid");
    final int _cursorIndexOfAuthorname = AppUtils.getColumnIndexOrThrow(cursor, "authorname");
    final int _cursorIndexOfAuthorbooksCount = AppUtils.getColumnIndexOrThrow(cursor,
        "authorbooksCount");
    final int _cursorIndexOfAuthorbookId = AppUtils.getColumnIndexOrThrow(cursor, "authorbookId");
    final int _cursorIndexOfAuthorurl = AppUtils.getColumnIndexOrThrow(cursor, "authorurl");
    final int _cursorIndexOfAuthorcreated = AppUtils.getColumnIndexOrThrow(cursor,
        "authorcreated");
    final int _cursorIndexOfReaderid = AppUtils.getColumnIndexOrThrow(cursor, "readerid");
    final int _cursorIndexOfReadername = AppUtils.getColumnIndexOrThrow(cursor, "readername");
    final int _cursorIndexOfReaderbooksCount = AppUtils.getColumnIndexOrThrow(cursor,
        "readerbooksCount");
    final int _cursorIndexOfReaderbookId = AppUtils.getColumnIndexOrThrow(cursor,
        "readerbookId");
    final int _cursorIndexOfReadercreated = AppUtils.getColumnIndexOrThrow(cursor,
        "readercreated");
    // Each relation gets its own map from book id to result. Progress maps each id to one object;
    // the other six map it to a list.
    final LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<>();
    final LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<>();
    final LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<>();
    final LongSparseArray<BookProgressLocal> _collectionProgress = new LongSparseArray<>();
    final LongSparseArray<ArrayList<BookWithCategory>> _collectionBookCategories = new LongSparseArray<>();
    final LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<>();
    final LongSparseArray<ArrayList<BookLocal>> _collectionSimilarBooks = new LongSparseArray<>();
    // Register every book id so the relation loaders know which rows to fill
    while (cursor.moveToNext()) {
      // A list is created only if the id has none yet, so a page that lists the same id twice
      // registers it once, and both rows get the same lists.
      final long _tmpKey = cursor.getLong(_cursorIndexOfId);
      if (_collectionTracks.get(_tmpKey, null) == null) {
        _collectionTracks.put(_tmpKey, new ArrayList<>());
      }

      final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
      if (_collectionAuthors.get(_tmpKey_1, null) == null) {
        _collectionAuthors.put(_tmpKey_1, new ArrayList<>());
      }

      final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
      if (_collectionReaders.get(_tmpKey_2, null) == null) {
        _collectionReaders.put(_tmpKey_2, new ArrayList<>());
      }

      final long _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
      // Unlike the list maps, progress is always put with null. The entry exists only so that this
      // id is among the keys passed to loadProgress.
      _collectionProgress.put(_tmpKey_3, null);

      final long _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
      if (_collectionBookCategories.get(_tmpKey_4, null) == null) {
        _collectionBookCategories.put(_tmpKey_4, new ArrayList<>());
      }

      final long _tmpKey_6 = cursor.getLong(_cursorIndexOfId);
      if (_collectionGenres.get(_tmpKey_6, null) == null) {
        _collectionGenres.put(_tmpKey_6, new ArrayList<>());
      }

      final long _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
      if (_collectionSimilarBooks.get(_tmpKey_5, null) == null) {
        _collectionSimilarBooks.put(_tmpKey_5, new ArrayList<>());
      }
    }
    // The first pass leaves the cursor after the last row. Moving to -1 puts it back before the
    // first row, so the build loop sees every row again.
    cursor.moveToPosition(-1);
    // The loaders are called in a fixed sequence before building starts, and each receives every
    // id on the page at once.
    __relationCollector.loadTracks(_collectionTracks);
    __relationCollector.loadAuthors(_collectionAuthors);
    __relationCollector.loadReaders(_collectionReaders);
    __relationCollector.loadProgress(_collectionProgress);
    __relationCollector.loadBookCategories(_collectionBookCategories);
    __relationCollector.loadGenres(_collectionGenres);
    __relationCollector.loadSimilarBooks(_collectionSimilarBooks);
    // Capacity equals the row count because each row adds one DTO.
    final ArrayList<BookDTO> _result = new ArrayList<BookDTO>(cursor.getCount());
    while (cursor.moveToNext()) {
      final long _tmpId;
      // In the build pass, columns are read in the same order as the entity's fields. Only
      // nullable text and the serie id get isNull checks.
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
      // Favorite is stored as an integer: 0 gives false and any other value gives true.
      _tmpFavorite = _tmp != 0;
      final long _tmpTotalTime;
      _tmpTotalTime = cursor.getLong(_cursorIndexOfTotalTime);
      final float _tmpTotalSize;
      _tmpTotalSize = cursor.getFloat(_cursorIndexOfTotalSize);
      final float _tmpReadingProgress;
      _tmpReadingProgress = cursor.getFloat(_cursorIndexOfReadingProgress);
      final long _tmpTimeCreated;
      _tmpTimeCreated = cursor.getLong(_cursorIndexOfTimeCreated);
      final long _tmpFavoriteChangeTime;
      _tmpFavoriteChangeTime = cursor.getLong(_cursorIndexOfFavoriteChangeTime);

      // A NULL serie id stays null through the boxed Long.
      final Long _tmpSerieLocalId;
      if (cursor.isNull(_cursorIndexOfSerieid)) {
        _tmpSerieLocalId = null;
      } else {
        _tmpSerieLocalId = cursor.getLong(_cursorIndexOfSerieid);
      }
      final String _tmpSerieLocalName;
      if (cursor.isNull(_cursorIndexOfSeriename)) {
        _tmpSerieLocalName = null;
      } else {
        _tmpSerieLocalName = cursor.getString(_cursorIndexOfSeriename);
      }
      final long _tmpSerieLocalBookId;
      _tmpSerieLocalBookId = cursor.getLong(_cursorIndexOfSeriebookId);
      // The serie object is created on every row. A book stored with no serie still comes back
      // with a SerieLocal, built from those NULL columns.
      final SerieLocal _tmpSerieLocal = new SerieLocal(_tmpSerieLocalId, _tmpSerieLocalName,
          _tmpSerieLocalBookId);

      final long _tmpAuthorLocalId;
      _tmpAuthorLocalId = cursor.getLong(_cursorIndexOfAuthorid);
      final String _tmpAuthorLocalName;
      if (cursor.isNull(_cursorIndexOfAuthorname)) {
        _tmpAuthorLocalName = null;
      } else {
        _tmpAuthorLocalName = cursor.getString(_cursorIndexOfAuthorname);
      }
      final int _tmpAuthorLocalBooksCount;
      _tmpAuthorLocalBooksCount = cursor.getInt(_cursorIndexOfAuthorbooksCount);
      final long _tmpAuthorLocalBookId;
      _tmpAuthorLocalBookId = cursor.getLong(_cursorIndexOfAuthorbookId);
      final String _tmpAuthorLocalUrl;
      if (cursor.isNull(_cursorIndexOfAuthorurl)) {
        _tmpAuthorLocalUrl = null;
      } else {
        _tmpAuthorLocalUrl = cursor.getString(_cursorIndexOfAuthorurl);
      }
      final long _tmpAuthorLocalCreated;
      _tmpAuthorLocalCreated = cursor.getLong(_cursorIndexOfAuthorcreated);
      // The author and reader are likewise always instantiated, and their numeric columns are read
      // without null checks.
      final AuthorLocal _tmpAuthorLocal = new AuthorLocal(_tmpAuthorLocalId, _tmpAuthorLocalName,
          _tmpAuthorLocalBooksCount, _tmpAuthorLocalBookId, _tmpAuthorLocalUrl,
          _tmpAuthorLocalCreated);

      final long _tmpReaderLocalId;
      _tmpReaderLocalId = cursor.getLong(_cursorIndexOfReaderid);
      final String _tmpReaderLocalName;
      if (cursor.isNull(_cursorIndexOfReadername)) {
        _tmpReaderLocalName = null;
      } else {
        _tmpReaderLocalName = cursor.getString(_cursorIndexOfReadername);
      }
      final int _tmpReaderLocalBooksCount;
      _tmpReaderLocalBooksCount = cursor.getInt(_cursorIndexOfReaderbooksCount);
      final long _tmpReaderLocalBookId;
      _tmpReaderLocalBookId = cursor.getLong(_cursorIndexOfReaderbookId);
      final long _tmpReaderLocalCreated;
      _tmpReaderLocalCreated = cursor.getLong(_cursorIndexOfReadercreated);
      final ReaderLocal _tmpReaderLocal = new ReaderLocal(_tmpReaderLocalId, _tmpReaderLocalName,
          _tmpReaderLocalBooksCount, _tmpReaderLocalBookId, _tmpReaderLocalCreated);

      // Serie, author and reader go into the BookLocal constructor; the looked-up relations go
      // onto the DTO afterwards.
      final BookLocal _tmpBookLocal = new BookLocal(_tmpId, _tmpTitle, _tmpDescription,
          _tmpImageUrl, _tmpSerieLocal, _tmpAuthorLocal, _tmpReaderLocal, _tmpRate, _tmpRateCount,
          _tmpReviewCount, _tmpFavorite, _tmpTotalTime, _tmpTotalSize, _tmpReadingProgress,
          _tmpTimeCreated, _tmpFavoriteChangeTime);
      // Lookups use this row's id. A missing or null entry becomes a fresh empty list, so the DTO
      // never receives a null list.
      final ArrayList<TrackLocal> _tmpTracksCollection_1 = _collectionTracks.get(
          cursor.getLong(_cursorIndexOfId), null);
      final ArrayList<TrackLocal> _tmpTracks =
          _tmpTracksCollection_1 != null ? _tmpTracksCollection_1 : new ArrayList<TrackLocal>();

      final ArrayList<AuthorLocal> _tmpCategoriesCollection_1 = _collectionAuthors.get(
          cursor.getLong(_cursorIndexOfId), null);
      final ArrayList<AuthorLocal> _tmpAuthors =
          _tmpCategoriesCollection_1 != null ? _tmpCategoriesCollection_1 : new ArrayList<>();

      final ArrayList<ReaderLocal> _tmpReadersCollection_1 = _collectionReaders.get(
          cursor.getLong(_cursorIndexOfId), null);
      final ArrayList<ReaderLocal> _tmpReaders =
          _tmpReadersCollection_1 != null ? _tmpReadersCollection_1 : new ArrayList<>();

      // Progress has no fallback: null here means the DTO's progress is null.
      final BookProgressLocal _tmpProgress = _collectionProgress.get(
          cursor.getLong(_cursorIndexOfId), null);

      final ArrayList<BookWithCategory> _tmpCategoriesCollection_2 = _collectionBookCategories.get(
          cursor.getLong(_cursorIndexOfId), null);
      final ArrayList<BookWithCategory> _tmpBookWithCategories =
          _tmpCategoriesCollection_2 != null ? _tmpCategoriesCollection_2 : new ArrayList<>();

      final ArrayList<GenreLocal> _tmpGenresCollection = _collectionGenres.get(
          cursor.getLong(_cursorIndexOfId), null);
      final ArrayList<GenreLocal> _tmpGenres =
          _tmpGenresCollection != null ? _tmpGenresCollection : new ArrayList<>();

      final ArrayList<BookLocal> _collectionSimilarBooksItem = _collectionSimilarBooks.get(
          cursor.getLong(_cursorIndexOfId), null);
      final ArrayList<BookLocal> _tmpSimilarBooks =
          _collectionSimilarBooksItem != null ? _collectionSimilarBooksItem : new ArrayList<>();

      // setRecommendedBooks takes the list gathered by loadSimilarBooks.
      final BookDTO _item = new BookDTO();
      _item.setBookEntity(_tmpBookLocal);
      _item.setTracks(_tmpTracks);
      _item.setAuthors(_tmpAuthors);
      _item.setReaders(_tmpReaders);
      _item.setProgress(_tmpProgress);
      _item.setCategories(_tmpBookWithCategories);
      _item.setGenres(_tmpGenres);
      _item.setRecommendedBooks(_tmpSimilarBooks);
      _result.add(_item);
    }
    return _result;
  }
}
