/*
 * Turns each page of book rows from Room's limit/offset paging into BookDTO objects with their
 * related lists filled in. convertRows makes two passes over the page cursor. The first pass
 * records every book id in seven maps keyed by id. The bookDao loaders then fill those maps, one
 * batch per relation. The second pass builds a BookLocal from each row's own columns and attaches
 * the matching map entries. The maps are local to one call, so pages share nothing except the
 * bookDao reference.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

/**
 * LimitOffsetPagingSource receives the statement, database and tables from the constructor, runs
 * the paged query, and hands each page's cursor to convertRows.
 */
public final class BookPagingSource4 extends LimitOffsetPagingSource<BookDTO> {
   /**
    * Supplies the seven relation loaders that convertRows calls on every page, including an empty
    * one, so it has to be set before the first page loads.
    */
   @NonNull
   public final BookDaoImpl bookDao;


   /**
    * Returns one BookDTO per cursor row, in cursor order. Rows that share an id each get their own
    * BookDTO, but those DTOs point at the same relation list objects. For example, a page with ids
    * 7, 9, 7 leaves two keys in each map and yields three DTOs, and the first and third hold the
    * very same tracks, authors and other lists. An empty page skips both loops, still calls every
    * loader with empty maps, and returns an empty list.
    */
   @Override
   public final ArrayList convertRows(@NonNull Cursor cursor) {
      // Every later read, including the rewind and getCount, goes through the cursor returned by
      // PagingRows.copy, not the one passed in.
      cursor = PagingRows.copy(cursor);
      // Each column index is looked up by name once, before either loop, so each row read is a
      // positional lookup; renaming an alias in the paged query means changing the matching string
      // here.
      final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfTitle = AppUtils.getColumnIndexOrThrow(cursor, "title");
      final int _cursorIndexOfDescription = AppUtils.getColumnIndexOrThrow(cursor, "description");
      final int _cursorIndexOfImgPath = AppUtils.getColumnIndexOrThrow(cursor, "imageUrl");
      final int _cursorIndexOfRate = AppUtils.getColumnIndexOrThrow(cursor, "rate");
      final int _cursorIndexOfRateCount = AppUtils.getColumnIndexOrThrow(cursor, "rateCount");
      final int _cursorIndexOfReviewCount = AppUtils.getColumnIndexOrThrow(cursor, "reviewCount");
      final int _cursorIndexOfStarred = AppUtils.getColumnIndexOrThrow(cursor, "favorite");
      final int _cursorIndexOfTotalTime = AppUtils.getColumnIndexOrThrow(cursor, "totalTime");
      final int _cursorIndexOfTotalSize = AppUtils.getColumnIndexOrThrow(cursor, "totalSize");
      final int _cursorIndexOfCurrentProgress = AppUtils.getColumnIndexOrThrow(cursor, "readingProgress");
      final int _cursorIndexOfTimeCreated = AppUtils.getColumnIndexOrThrow(cursor, "timeCreated");
      final int _cursorIndexOfStarredChangeTime = AppUtils.getColumnIndexOrThrow(cursor, "favoriteChangeTime");
      // The serie, author and reader values of a row are read from prefixed columns, which keeps
      // them apart from the book's own id, title and timeCreated columns in the same row.
      final int _cursorIndexOfBookSeriesSerieid = AppUtils.getColumnIndexOrThrow(cursor, "serieid");
      final int _cursorIndexOfBookSeriesName = AppUtils.getColumnIndexOrThrow(cursor, "seriename");
      final int _cursorIndexOfBookSeriesBookid = AppUtils.getColumnIndexOrThrow(cursor, "seriebookId");
      final int _cursorIndexOfAuthorAuthorid = AppUtils.getColumnIndexOrThrow(cursor, "authorid");
      final int _cursorIndexOfAuthorName = AppUtils.getColumnIndexOrThrow(cursor, "authorname");
      final int _cursorIndexOfAuthorBooksCount = AppUtils.getColumnIndexOrThrow(cursor, "authorbooksCount");
      final int _cursorIndexOfAuthorBookid = AppUtils.getColumnIndexOrThrow(cursor, "authorbookId");
      final int _cursorIndexOfAuthorUrl = AppUtils.getColumnIndexOrThrow(cursor, "authorurl");
      final int _cursorIndexOfAuthorTimeCreated = AppUtils.getColumnIndexOrThrow(cursor, "authorcreated");
      final int _cursorIndexOfTrackerTrackerid = AppUtils.getColumnIndexOrThrow(cursor, "readerid");
      final int _cursorIndexOfTrackerName = AppUtils.getColumnIndexOrThrow(cursor, "readername");
      final int _cursorIndexOfTrackerBooksCount = AppUtils.getColumnIndexOrThrow(cursor, "readerbooksCount");
      final int _cursorIndexOfTrackerBookid = AppUtils.getColumnIndexOrThrow(cursor, "readerbookId");
      final int _cursorIndexOfTrackerTimeCreated = AppUtils.getColumnIndexOrThrow(cursor, "readercreated");
      // One map per relation, keyed by book id. Each list-valued map gets an empty list per id, so
      // a book with no related rows still has an entry for the loaders to work with.
      final LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<>();
      final LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<>();
      final LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<>();
      final LongSparseArray<BookProgressLocal> _collectionProgress = new LongSparseArray<>();
      final LongSparseArray<ArrayList<BookWithCategory>> _collectionCategories = new LongSparseArray<>();
      final LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<>();
      final LongSparseArray<ArrayList<BookLocal>> _collectionRecommendedBooks = new LongSparseArray<>();
      // Register every book id so the relations can be loaded in one pass
      while (cursor.moveToNext()) {
         final long _tmpKey;
         // The id column is read again for each map. get with a null default finds a list
         // registered for an earlier row with the same id, so a repeated id never replaces a list
         // already in the map.
         _tmpKey = cursor.getLong(_cursorIndexOfId);
         ArrayList<TrackLocal> _tmpTracksCollection = _collectionTracks.get(_tmpKey, null);
         if (_tmpTracksCollection == null) {
            _collectionTracks.put(_tmpKey, new ArrayList<>());
         }
         final long _tmpKey_1;
         _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
         ArrayList<AuthorLocal> _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1, null);
         if (_tmpAuthorsCollection == null) {
            _collectionAuthors.put(_tmpKey_1, new ArrayList<>());
         }
         final long _tmpKey_2;
         _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
         ArrayList<ReaderLocal> _tmpReadersCollection = _collectionReaders.get(_tmpKey_2, null);
         if (_tmpReadersCollection == null) {
            _collectionReaders.put(_tmpKey_2, new ArrayList<>());
         }
         final long _tmpKey_3;
         _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
         // Progress is one object per book rather than a list, so the id is registered with a null
         // placeholder; a repeated id just puts null again.
         _collectionProgress.put(_tmpKey_3, null);
         final long _tmpKey_4;
         _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
         ArrayList<BookWithCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4, null);
         if (_tmpCategoriesCollection == null) {
            _collectionCategories.put(_tmpKey_4, new ArrayList<>());
         }
         final long _tmpKey_5;
         _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
         ArrayList<GenreLocal> _tmpGenresCollection = _collectionGenres.get(_tmpKey_5, null);
         if (_tmpGenresCollection == null) {
            _collectionGenres.put(_tmpKey_5, new ArrayList<>());
         }
         final long _tmpKey_6;
         _tmpKey_6 = cursor.getLong(_cursorIndexOfId);
         ArrayList<BookLocal> _tmpRecommendedBooksCollection = _collectionRecommendedBooks.get(_tmpKey_6, null);
         if (_tmpRecommendedBooksCollection == null) {
            _collectionRecommendedBooks.put(_tmpKey_6, new ArrayList<>());
         }
      }
      // Rewinds to before the first row so the second moveToNext loop starts at row 0; otherwise
      // the cursor would still be past the last row and the page would come back empty.
      cursor.moveToPosition(-1);
      // Each loader runs once for the whole page's ids. All seven must finish before the second
      // pass, because that pass only reads back what the maps hold afterwards.
      this.bookDao.loadTracks(_collectionTracks);
      this.bookDao.loadAuthors(_collectionAuthors);
      this.bookDao.loadReaders(_collectionReaders);
      this.bookDao.loadProgress(_collectionProgress);
      this.bookDao.loadBookCategories(_collectionCategories);
      this.bookDao.loadGenres(_collectionGenres);
      this.bookDao.loadSimilarBooks(_collectionRecommendedBooks);
      final ArrayList<BookDTO> _result;
      // The capacity equals the row count, which is also the number of DTOs the loop adds.
      _result = new ArrayList<BookDTO>(cursor.getCount());
      while (cursor.moveToNext()) {
         final BookDTO _item1;
         final long _tmpId;
         _tmpId = cursor.getLong(_cursorIndexOfId);
         final String _tmpTitle;
         // Text columns are null-checked so SQL NULL becomes Java null; the numeric book columns
         // below are read directly without a null check.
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
         if (cursor.isNull(_cursorIndexOfImgPath)) {
            _tmpImageUrl = null;
         } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImgPath);
         }
         final double _tmpRate;
         _tmpRate = cursor.getDouble(_cursorIndexOfRate);
         final int _tmpRateCount;
         _tmpRateCount = cursor.getInt(_cursorIndexOfRateCount);
         final int _tmpReviewCount;
         _tmpReviewCount = cursor.getInt(_cursorIndexOfReviewCount);
         final boolean _tmpFavorite;
         final int _tmp;
         _tmp = cursor.getInt(_cursorIndexOfStarred);
         // Favorite is stored as an integer: 0 gives false, and any other value, such as 1 or 2,
         // gives true.
         _tmpFavorite = _tmp != 0;
         final long _tmpTotalTime;
         _tmpTotalTime = cursor.getLong(_cursorIndexOfTotalTime);
         final float _tmpTotalSize;
         _tmpTotalSize = cursor.getFloat(_cursorIndexOfTotalSize);
         final float _tmpProgress;
         _tmpProgress = cursor.getFloat(_cursorIndexOfCurrentProgress);
         final long _tmpTimeCreated;
         _tmpTimeCreated = cursor.getLong(_cursorIndexOfTimeCreated);
         final long _tmpFavoriteUpdateTime;
         _tmpFavoriteUpdateTime = cursor.getLong(_cursorIndexOfStarredChangeTime);
         final Long _tmpSerieid;
         // The serie id is boxed, so a row without a serie yields a SerieLocal with a null id. Its
         // name is null-checked, and its book id is read as a plain long.
         if (cursor.isNull(_cursorIndexOfBookSeriesSerieid)) {
            _tmpSerieid = null;
         } else {
            _tmpSerieid = cursor.getLong(_cursorIndexOfBookSeriesSerieid);
         }
         final String _tmpName;
         if (cursor.isNull(_cursorIndexOfBookSeriesName)) {
            _tmpName = null;
         } else {
            _tmpName = cursor.getString(_cursorIndexOfBookSeriesName);
         }
         final long _tmpBookId;
         _tmpBookId = cursor.getLong(_cursorIndexOfBookSeriesBookid);
         final SerieLocal _tmpSerie = new SerieLocal(_tmpSerieid, _tmpName, _tmpBookId);
         final long _tmpAuthorid;
         _tmpAuthorid = cursor.getLong(_cursorIndexOfAuthorAuthorid);
         final String _tmpName_1;
         if (cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpName_1 = null;
         } else {
            _tmpName_1 = cursor.getString(_cursorIndexOfAuthorName);
         }
         final int _tmpBooksCount;
         _tmpBooksCount = cursor.getInt(_cursorIndexOfAuthorBooksCount);
         final long _tmpBookId_1;
         _tmpBookId_1 = cursor.getLong(_cursorIndexOfAuthorBookid);
         final String _tmpUrl;
         if (cursor.isNull(_cursorIndexOfAuthorUrl)) {
            _tmpUrl = null;
         } else {
            _tmpUrl = cursor.getString(_cursorIndexOfAuthorUrl);
         }
         final long _tmpTimeCreated_1;
         _tmpTimeCreated_1 = cursor.getLong(_cursorIndexOfAuthorTimeCreated);
         final AuthorLocal _tmpAuthor = new AuthorLocal(_tmpAuthorid, _tmpName_1, _tmpBooksCount, _tmpBookId_1, _tmpUrl, _tmpTimeCreated_1);
         final long _tmpTrackerid;
         _tmpTrackerid = cursor.getLong(_cursorIndexOfTrackerTrackerid);
         final String _tmpName_2;
         if (cursor.isNull(_cursorIndexOfTrackerName)) {
            _tmpName_2 = null;
         } else {
            _tmpName_2 = cursor.getString(_cursorIndexOfTrackerName);
         }
         final int _tmpBooksCount_1;
         _tmpBooksCount_1 = cursor.getInt(_cursorIndexOfTrackerBooksCount);
         final long _tmpBookId_2;
         _tmpBookId_2 = cursor.getLong(_cursorIndexOfTrackerBookid);
         final long _tmpTimeCreated_2;
         _tmpTimeCreated_2 = cursor.getLong(_cursorIndexOfTrackerTimeCreated);
         final ReaderLocal _tmpReader = new ReaderLocal(_tmpTrackerid, _tmpName_2, _tmpBooksCount_1, _tmpBookId_2, _tmpTimeCreated_2);
         // The serie, author and reader objects embedded in BookLocal come from this row's
         // columns. They are separate from the authors and readers lists attached to the DTO
         // below.
         final BookLocal _tmpBook = new BookLocal(_tmpId, _tmpTitle, _tmpDescription, _tmpImageUrl, _tmpSerie, _tmpAuthor, _tmpReader, _tmpRate, _tmpRateCount, _tmpReviewCount, _tmpFavorite, _tmpTotalTime, _tmpTotalSize, _tmpProgress, _tmpTimeCreated, _tmpFavoriteUpdateTime);
         // If a loader left no entry for this id, a fresh empty list is used instead, so every
         // list setter receives a non-null list.
         ArrayList<TrackLocal> _tmpTracksCollection_1 = _collectionTracks.get(cursor.getLong(_cursorIndexOfId), null);
         if (_tmpTracksCollection_1 == null) {
            _tmpTracksCollection_1 = new ArrayList<TrackLocal>();
         }
         ArrayList<AuthorLocal> _tmpAuthorsCollection_1 = _collectionAuthors.get(cursor.getLong(_cursorIndexOfId), null);
         if (_tmpAuthorsCollection_1 == null) {
            _tmpAuthorsCollection_1 = new ArrayList<AuthorLocal>();
         }
         ArrayList<ReaderLocal> _tmpReadersCollection_1 = _collectionReaders.get(cursor.getLong(_cursorIndexOfId), null);
         if (_tmpReadersCollection_1 == null) {
            _tmpReadersCollection_1 = new ArrayList<ReaderLocal>();
         }
         // Progress has no fallback: it is null whenever the map still holds the placeholder or no
         // longer has the id.
         final BookProgressLocal _tmpProgressCollection = _collectionProgress.get(cursor.getLong(_cursorIndexOfId), null);
         ArrayList<BookWithCategory> _tmpCategoriesCollection_1 = _collectionCategories.get(cursor.getLong(_cursorIndexOfId), null);
         if (_tmpCategoriesCollection_1 == null) {
            _tmpCategoriesCollection_1 = new ArrayList<BookWithCategory>();
         }
         ArrayList<GenreLocal> _tmpGenresCollection_1 = _collectionGenres.get(cursor.getLong(_cursorIndexOfId), null);
         if (_tmpGenresCollection_1 == null) {
            _tmpGenresCollection_1 = new ArrayList<GenreLocal>();
         }
         ArrayList<BookLocal> _tmpRecommendedBooksCollection_1 = _collectionRecommendedBooks.get(cursor.getLong(_cursorIndexOfId), null);
         if (_tmpRecommendedBooksCollection_1 == null) {
            _tmpRecommendedBooksCollection_1 = new ArrayList<BookLocal>();
         }
         _item1 = new BookDTO();
         _item1.setBookEntity(_tmpBook);
         _item1.setTracks(_tmpTracksCollection_1);
         _item1.setAuthors(_tmpAuthorsCollection_1);
         _item1.setReaders(_tmpReadersCollection_1);
         _item1.setProgress(_tmpProgressCollection);
         _item1.setCategories(_tmpCategoriesCollection_1);
         _item1.setGenres(_tmpGenresCollection_1);
         _item1.setRecommendedBooks(_tmpRecommendedBooksCollection_1);
         _result.add(_item1);
      }
      return _result;
   }

   /**
    * The statement, database and tables go to LimitOffsetPagingSource unchanged, and tables lists
    * the tables whose changes invalidate this source. bookDao is kept for convertRows.
    */
   public BookPagingSource4(@NonNull BookDaoImpl bookDao, @NonNull RoomSQLiteQuery statement, @NonNull RoomDatabase database, @NonNull String... tables) {
      super(statement, database, tables);
      this.bookDao = bookDao;
   }
}
