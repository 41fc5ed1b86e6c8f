/*
 * Loads one book and all of its relations as a BookDTO when run as a Callable. call queries
 * bookDao's database with the stored statement and records each row's book id in seven maps keyed
 * by id. The bookDao loaders then fill those maps, and call builds a BookDTO from the first row
 * only. A finally block closes the cursor and releases the statement, whether call returns a DTO,
 * returns null or throws. Once call has finished, the instance's statement has been released.
 */
package com.ixdevia.abookpro.local.datasource.book;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import app.util.AppUtils;
import androidx.room.util.DBUtil;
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
import java.util.concurrent.Callable;

/**
 * Nothing touches the database until call runs, and it runs on whichever thread invokes call;
 * constructing an instance does no query work.
 */
public final class SingleBookQuery implements Callable<BookDTO> {
   /**
    * Provides the database that call queries and the loaders that fill each relation map.
    */
   @NonNull
   public final BookDaoImpl bookDao;

   /**
    * The prepared query whose rows become the result. It is released at the end of call, so it
    * must not be run again through this instance afterwards.
    */
   public final RoomSQLiteQuery _statement;

   /**
    * Returns the BookDTO built from the first row, or null when the query returns no rows.
    * Example: a single row with id 42 puts 42 in each map, each loader runs once with that one
    * key, and the result carries book 42 with its lists. An empty cursor still calls all seven
    * loaders with empty maps before returning null.
    */
   @Override
   public final BookDTO call() {
      final Cursor _cursor;
      // The cursor is opened before the try block, so the finally block only ever closes a cursor
      // that was actually returned.
      _cursor = DBUtil.query(this.bookDao.database, this._statement, true);

      try {
            final int _cursorIndexOfId;
            // Each column index is looked up by name before any row is read; the strings must
            // match the column aliases the statement selects, including the prefixed serie, author
            // and reader ones.
            _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle;
            _cursorIndexOfTitle = AppUtils.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription;
            _cursorIndexOfDescription = AppUtils.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImgPath;
            _cursorIndexOfImgPath = AppUtils.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfRate;
            _cursorIndexOfRate = AppUtils.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfRateCount;
            _cursorIndexOfRateCount = AppUtils.getColumnIndexOrThrow(_cursor, "rateCount");
            final int _cursorIndexOfReviewCount;
            _cursorIndexOfReviewCount = AppUtils.getColumnIndexOrThrow(_cursor, "reviewCount");
            final int _cursorIndexOfStarred;
            _cursorIndexOfStarred = AppUtils.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfTotalTime;
            _cursorIndexOfTotalTime = AppUtils.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfTotalSize;
            _cursorIndexOfTotalSize = AppUtils.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfCurrentProgress;
            _cursorIndexOfCurrentProgress = AppUtils.getColumnIndexOrThrow(_cursor, "readingProgress");
            final int _cursorIndexOfTimeCreated;
            _cursorIndexOfTimeCreated = AppUtils.getColumnIndexOrThrow(_cursor, "timeCreated");
            final int _cursorIndexOfStarredChangeTime;
            _cursorIndexOfStarredChangeTime = AppUtils.getColumnIndexOrThrow(_cursor, "favoriteChangeTime");
            final int _cursorIndexOfBookSeriesSerieid;
            // The serie, author and reader values sit in prefixed columns of the same row, which
            // keeps them apart from the book's own id, title and timeCreated.
            _cursorIndexOfBookSeriesSerieid = AppUtils.getColumnIndexOrThrow(_cursor, "serieid");
            final int _cursorIndexOfBookSeriesName;
            _cursorIndexOfBookSeriesName = AppUtils.getColumnIndexOrThrow(_cursor, "seriename");
            final int _cursorIndexOfBookSeriesBookid;
            _cursorIndexOfBookSeriesBookid = AppUtils.getColumnIndexOrThrow(_cursor, "seriebookId");
            final int _cursorIndexOfAuthorAuthorid;
            _cursorIndexOfAuthorAuthorid = AppUtils.getColumnIndexOrThrow(_cursor, "authorid");
            final int _cursorIndexOfAuthorName;
            _cursorIndexOfAuthorName = AppUtils.getColumnIndexOrThrow(_cursor, "authorname");
            final int _cursorIndexOfAuthorBooksCount;
            _cursorIndexOfAuthorBooksCount = AppUtils.getColumnIndexOrThrow(_cursor, "authorbooksCount");
            final int _cursorIndexOfAuthorBookid;
            _cursorIndexOfAuthorBookid = AppUtils.getColumnIndexOrThrow(_cursor, "authorbookId");
            final int _cursorIndexOfAuthorUrl;
            _cursorIndexOfAuthorUrl = AppUtils.getColumnIndexOrThrow(_cursor, "authorurl");
            final int _cursorIndexOfAuthorTimeCreated;
            _cursorIndexOfAuthorTimeCreated = AppUtils.getColumnIndexOrThrow(_cursor, "authorcreated");
            final int _cursorIndexOfTrackerTrackerid;
            _cursorIndexOfTrackerTrackerid = AppUtils.getColumnIndexOrThrow(_cursor, "readerid");
            final int _cursorIndexOfTrackerName;
            _cursorIndexOfTrackerName = AppUtils.getColumnIndexOrThrow(_cursor, "readername");
            final int _cursorIndexOfTrackerBooksCount;
            _cursorIndexOfTrackerBooksCount = AppUtils.getColumnIndexOrThrow(_cursor, "readerbooksCount");
            final int _cursorIndexOfTrackerBookid;
            _cursorIndexOfTrackerBookid = AppUtils.getColumnIndexOrThrow(_cursor, "readerbookId");
            final int _cursorIndexOfTrackerTimeCreated;
            _cursorIndexOfTrackerTimeCreated = AppUtils.getColumnIndexOrThrow(_cursor, "readercreated");
            // One map per relation, keyed by book id. The list-valued maps get an empty list per
            // id, and progress gets a null placeholder.
            final LongSparseArray<ArrayList<TrackLocal>> _collectionTracks;
            _collectionTracks = new LongSparseArray<>();
            final LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors;
            _collectionAuthors = new LongSparseArray<>();
            final LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders;
            _collectionReaders = new LongSparseArray<>();
            boolean _tmpFavorite;
            final LongSparseArray<BookProgressLocal> _collectionProgress;
            _collectionProgress = new LongSparseArray<>();
            final LongSparseArray<ArrayList<BookWithCategory>> _collectionCategories;
            _collectionCategories = new LongSparseArray<>();
            final LongSparseArray<ArrayList<GenreLocal>> _collectionGenres;
            _collectionGenres = new LongSparseArray<>();
            final LongSparseArray<ArrayList<BookLocal>> _collectionRecommendedBooks;
            _collectionRecommendedBooks = new LongSparseArray<>();
            // Register every book id so the relations can be loaded in one pass
            while (_cursor.moveToNext()) {
               final long _tmpKey;
               // A repeated id finds its list through get and keeps it; only the first row with
               // that id creates and stores a list, and the local reference is not used again
               // after this loop.
               _tmpKey = _cursor.getLong(_cursorIndexOfId);
               ArrayList<TrackLocal> _tmpTracksCollection;
               _tmpTracksCollection = _collectionTracks.get(_tmpKey, null);
               if (_tmpTracksCollection == null) {
                  _tmpTracksCollection = new ArrayList<TrackLocal>();
                  _collectionTracks.put(_tmpKey, _tmpTracksCollection);
               }
               final long _tmpKey_1;
               _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
               ArrayList<AuthorLocal> _tmpAuthorsCollection;
               _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1, null);
               if (_tmpAuthorsCollection == null) {
                  _tmpAuthorsCollection = new ArrayList<AuthorLocal>();
                  _collectionAuthors.put(_tmpKey_1, _tmpAuthorsCollection);
               }
               final long _tmpKey_2;
               _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
               ArrayList<ReaderLocal> _tmpReadersCollection;
               _tmpReadersCollection = _collectionReaders.get(_tmpKey_2, null);
               if (_tmpReadersCollection == null) {
                  _tmpReadersCollection = new ArrayList<ReaderLocal>();
                  _collectionReaders.put(_tmpKey_2, _tmpReadersCollection);
               }
               final long _tmpKey_3;
               _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
               // Progress is a single object per book, so the id is registered with null; a
               // repeated id just puts null again.
               _collectionProgress.put(_tmpKey_3, null);
               final long _tmpKey_4;
               _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
               ArrayList<BookWithCategory> _tmpCategoriesCollection;
               _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_4, null);
               if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<BookWithCategory>();
                  _collectionCategories.put(_tmpKey_4, _tmpCategoriesCollection);
               }
               final long _tmpKey_5;
               _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
               ArrayList<GenreLocal> _tmpGenresCollection;
               _tmpGenresCollection = _collectionGenres.get(_tmpKey_5, null);
               if (_tmpGenresCollection == null) {
                  _tmpGenresCollection = new ArrayList<GenreLocal>();
                  _collectionGenres.put(_tmpKey_5, _tmpGenresCollection);
               }
               final long _tmpKey_6;
               _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
               ArrayList<BookLocal> _tmpRecommendedBooksCollection;
               _tmpRecommendedBooksCollection = _collectionRecommendedBooks.get(_tmpKey_6, null);
               if (_tmpRecommendedBooksCollection == null) {
                  _tmpRecommendedBooksCollection = new ArrayList<BookLocal>();
                  _collectionRecommendedBooks.put(_tmpKey_6, _tmpRecommendedBooksCollection);
               }
            }
            _cursor.moveToPosition(-1);
            // The loaders run after every id is registered and before any row is mapped, because
            // the mapping below only reads back what the maps hold once they return.
            this.bookDao.loadTracks(_collectionTracks);
            this.bookDao.loadAuthors(_collectionAuthors);
            this.bookDao.loadReaders(_collectionReaders);
            this.bookDao.loadProgress(_collectionProgress);
            this.bookDao.loadBookCategories(_collectionCategories);
            this.bookDao.loadGenres(_collectionGenres);
            this.bookDao.loadSimilarBooks(_collectionRecommendedBooks);
            final BookDTO _result;
            // Only the first row becomes the result. If the statement returned several rows, the
            // others only added keys to the maps, so their relations are loaded but not returned.
            // If there are no rows, moveToFirst fails and the result is null.
            if (_cursor.moveToFirst()) {
               final long _tmpId;
               _tmpId = _cursor.getLong(_cursorIndexOfId);
               final String _tmpTitle;
               // Text columns are null-checked so SQL NULL becomes Java null; numeric book columns
               // are read directly.
               if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
               }
               final String _tmpDescription;
               if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
               } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
               }
               final String _tmpImageUrl;
               if (_cursor.isNull(_cursorIndexOfImgPath)) {
                  _tmpImageUrl = null;
               } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImgPath);
               }
               final double _tmpRate;
               _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
               final int _tmpRateCount;
               _tmpRateCount = _cursor.getInt(_cursorIndexOfRateCount);
               final int _tmpReviewCount;
               _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
               final int _tmp;
               _tmp = _cursor.getInt(_cursorIndexOfStarred);
               // The integer favorite column maps 0 to false and any other value, such as 1, to
               // true.
               _tmpFavorite = _tmp != 0;
               final long _tmpTotalTime;
               _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
               final float _tmpTotalSize;
               _tmpTotalSize = _cursor.getFloat(_cursorIndexOfTotalSize);
               final float _tmpProgress;
               _tmpProgress = _cursor.getFloat(_cursorIndexOfCurrentProgress);
               final long _tmpTimeCreated;
               _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
               final long _tmpFavoriteUpdateTime;
               _tmpFavoriteUpdateTime = _cursor.getLong(_cursorIndexOfStarredChangeTime);
               final Long _tmpSerieid;
               // The serie id is boxed, so a book without a serie still gets a SerieLocal, just
               // with a null id; the serie book id is read as a plain long.
               if (_cursor.isNull(_cursorIndexOfBookSeriesSerieid)) {
                  _tmpSerieid = null;
               } else {
                  _tmpSerieid = _cursor.getLong(_cursorIndexOfBookSeriesSerieid);
               }
               final String _tmpName;
               if (_cursor.isNull(_cursorIndexOfBookSeriesName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _cursor.getString(_cursorIndexOfBookSeriesName);
               }
               final long _tmpBookId;
               _tmpBookId = _cursor.getLong(_cursorIndexOfBookSeriesBookid);
               final SerieLocal _tmpSerie = new SerieLocal(_tmpSerieid, _tmpName, _tmpBookId);
               final long _tmpAuthorid;
               _tmpAuthorid = _cursor.getLong(_cursorIndexOfAuthorAuthorid);
               final String _tmpName_1;
               if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                  _tmpName_1 = null;
               } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAuthorName);
               }
               final int _tmpBooksCount;
               _tmpBooksCount = _cursor.getInt(_cursorIndexOfAuthorBooksCount);
               final long _tmpBookId_1;
               _tmpBookId_1 = _cursor.getLong(_cursorIndexOfAuthorBookid);
               final String _tmpUrl;
               if (_cursor.isNull(_cursorIndexOfAuthorUrl)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfAuthorUrl);
               }
               final long _tmpTimeCreated_1;
               _tmpTimeCreated_1 = _cursor.getLong(_cursorIndexOfAuthorTimeCreated);
               final AuthorLocal _tmpAuthor = new AuthorLocal(_tmpAuthorid, _tmpName_1, _tmpBooksCount, _tmpBookId_1, _tmpUrl, _tmpTimeCreated_1);
               final long _tmpTrackerid;
               _tmpTrackerid = _cursor.getLong(_cursorIndexOfTrackerTrackerid);
               final String _tmpName_2;
               if (_cursor.isNull(_cursorIndexOfTrackerName)) {
                  _tmpName_2 = null;
               } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfTrackerName);
               }
               final int _tmpBooksCount_1;
               _tmpBooksCount_1 = _cursor.getInt(_cursorIndexOfTrackerBooksCount);
               final long _tmpBookId_2;
               _tmpBookId_2 = _cursor.getLong(_cursorIndexOfTrackerBookid);
               final long _tmpTimeCreated_2;
               _tmpTimeCreated_2 = _cursor.getLong(_cursorIndexOfTrackerTimeCreated);
               final ReaderLocal _tmpReader = new ReaderLocal(_tmpTrackerid, _tmpName_2, _tmpBooksCount_1, _tmpBookId_2, _tmpTimeCreated_2);
               // The author and reader objects embedded here come from the row's prefixed columns
               // and are separate from the authors and readers lists attached below.
               final BookLocal _tmpBook = new BookLocal(_tmpId, _tmpTitle, _tmpDescription, _tmpImageUrl, _tmpSerie, _tmpAuthor, _tmpReader, _tmpRate, _tmpRateCount, _tmpReviewCount, _tmpFavorite, _tmpTotalTime, _tmpTotalSize, _tmpProgress, _tmpTimeCreated, _tmpFavoriteUpdateTime);
               ArrayList<TrackLocal> _tmpTracksCollection_1;
               // If the loader left no entry for this id, a new empty list is used, so the DTO
               // never receives a null list.
               _tmpTracksCollection_1 = _collectionTracks.get(_cursor.getLong(_cursorIndexOfId), null);
               if (_tmpTracksCollection_1 == null) {
                  _tmpTracksCollection_1 = new ArrayList<TrackLocal>();
               }
               ArrayList<AuthorLocal> _tmpAuthorsCollection_1;
               _tmpAuthorsCollection_1 = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfId), null);
               if (_tmpAuthorsCollection_1 == null) {
                  _tmpAuthorsCollection_1 = new ArrayList<AuthorLocal>();
               }
               ArrayList<ReaderLocal> _tmpReadersCollection_1;
               _tmpReadersCollection_1 = _collectionReaders.get(_cursor.getLong(_cursorIndexOfId), null);
               if (_tmpReadersCollection_1 == null) {
                  _tmpReadersCollection_1 = new ArrayList<ReaderLocal>();
               }
               final BookProgressLocal _tmpProgressCollection;
               // Progress has no fallback: it stays null if the map still holds the placeholder or
               // lost the key.
               _tmpProgressCollection = _collectionProgress.get(_cursor.getLong(_cursorIndexOfId), null);
               ArrayList<BookWithCategory> _tmpCategoriesCollection_1;
               _tmpCategoriesCollection_1 = _collectionCategories.get(_cursor.getLong(_cursorIndexOfId), null);
               if (_tmpCategoriesCollection_1 == null) {
                  _tmpCategoriesCollection_1 = new ArrayList<BookWithCategory>();
               }
               ArrayList<GenreLocal> _tmpGenresCollection_1;
               _tmpGenresCollection_1 = _collectionGenres.get(_cursor.getLong(_cursorIndexOfId), null);
               if (_tmpGenresCollection_1 == null) {
                  _tmpGenresCollection_1 = new ArrayList<GenreLocal>();
               }
               ArrayList<BookLocal> _tmpRecommendedBooksCollection_1;
               _tmpRecommendedBooksCollection_1 = _collectionRecommendedBooks.get(_cursor.getLong(_cursorIndexOfId), null);
               if (_tmpRecommendedBooksCollection_1 == null) {
                  _tmpRecommendedBooksCollection_1 = new ArrayList<BookLocal>();
               }
               _result = new BookDTO();
               _result.setBookEntity(_tmpBook);
               _result.setTracks(_tmpTracksCollection_1);
               _result.setAuthors(_tmpAuthorsCollection_1);
               _result.setReaders(_tmpReadersCollection_1);
               _result.setProgress(_tmpProgressCollection);
               _result.setCategories(_tmpCategoriesCollection_1);
               _result.setGenres(_tmpGenresCollection_1);
               _result.setRecommendedBooks(_tmpRecommendedBooksCollection_1);
            } else {
               _result = null;
            }
            return _result;
      } finally {
            // Runs on every exit from the try block, including a null result or an exception while
            // mapping. Releasing hands the RoomSQLiteQuery back to Room, which is why this
            // instance's statement cannot be reused.
            _cursor.close();
            this._statement.release();
      }
   }

   /**
    * Stores the dao and the prepared statement; no query runs until call.
    */
   public SingleBookQuery(@NonNull BookDaoImpl bookDao, RoomSQLiteQuery statement) {
      this.bookDao=bookDao;
      this._statement=statement;
   }
}
