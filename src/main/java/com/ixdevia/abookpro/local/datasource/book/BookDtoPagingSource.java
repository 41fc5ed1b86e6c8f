/*
 * Turns each page of a Room limit/offset query into BookDTO objects and attaches the book's
 * related data to every row. LimitOffsetPagingSource runs the query passed to the constructor and
 * hands each page's cursor to convertRows. convertRows reads the cursor twice. The first pass
 * registers every book id of the page in seven LongSparseArray maps, and the DAO's load methods
 * are then called with those maps. The second pass builds a BookLocal from the row's own columns
 * and joins it with whatever each map holds under that row's id. The DAO passed in is the only
 * state kept between pages.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import androidx.collection.LongSparseArray;
import android.database.Cursor;

import androidx.room.RoomDatabase;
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
import java.util.List;

/**
 * Paging source whose items are BookDTO; apart from the constructor, convertRows is the only thing
 * it overrides from its superclass.
 */
public final class BookDtoPagingSource extends LimitOffsetPagingSource<BookDTO> {
    /**
     * DAO that supplies the relation loaders called between the two cursor passes; it is set once
     * in the constructor and never reassigned.
     */
    public final BookDaoImpl $dao;

    /**
     * Converts one page cursor into a list with one BookDTO per row, in cursor order. An empty
     * cursor gives an empty list, but the seven load methods are still called, each with an empty
     * map.
     */
    @Override
    public final ArrayList convertRows(Cursor _cursor) {
        // From here on only the cursor returned by PagingRows.copy is read; _cursor_1 is just a
        // second name for it, so both passes and the rewind act on the same object.
        _cursor = PagingRows.copy(_cursor);
        Cursor _cursor_1 = _cursor;
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow throws if the result lacks a column, so every alias listed here
        // must appear in the query's SELECT.
        int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
        int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "title");
        int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "description");
        int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "imageUrl");
        int _cursorIndexOfRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "rate");
        int _cursorIndexOfRateCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "rateCount");
        int _cursorIndexOfReviewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "reviewCount");
        int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "favorite");
        int _cursorIndexOfTotalTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "totalTime");
        int _cursorIndexOfTotalSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "totalSize");
        int _cursorIndexOfReadingProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "readingProgress");
        int _cursorIndexOfTimeCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "timeCreated");
        int _cursorIndexOfFavoriteChangeTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "favoriteChangeTime");
        // The serie columns carry a 'serie' prefix so they do not clash with the book's own id;
        // _cursorIndexOfId_1 is the series id, not the book id.
        int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "serieid");
        int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "seriename");
        int _cursorIndexOfBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "seriebookId");
        // Author columns use the 'author' prefix and reader columns the 'reader' prefix for the
        // same reason. Each group fills one object embedded in BookLocal, unlike the list
        // relations loaded later.
        int _cursorIndexOfId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "authorid");
        int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "authorname");
        int _cursorIndexOfBooksCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "authorbooksCount");
        int _cursorIndexOfBookId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "authorbookId");
        int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "authorurl");
        int _cursorIndexOfTimeCreated_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "authorcreated");
        // Reader columns follow; they are read into the ReaderLocal built for each row.
        int _cursorIndexOfId_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "readerid");
        int _cursorIndexOfName_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "readername");
        int _cursorIndexOfBooksCount_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "readerbooksCount");
        int _cursorIndexOfBookId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "readerbookId");
        int _cursorIndexOfTimeCreated_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor_1, "readercreated");
        // One map per relation, each keyed by book id. The list maps get an empty ArrayList per id
        // before loading; the progress map gets a null value per id.
        LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<>();
        LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<>();
        LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<>();
        LongSparseArray<BookProgressLocal> _collectionProgress = new LongSparseArray<>();
        LongSparseArray<ArrayList<BookWithCategory>> _collectionCategories = new LongSparseArray<>();
        LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<>();
        LongSparseArray<ArrayList<BookLocal>> _collectionRecommendedBooks = new LongSparseArray<>();
        // First pass: only the id column is read, so that every book of the page is in each map
        // before any relation is loaded.
        while (_cursor_1.moveToNext()) {
            long _tmpKey = _cursor_1.getLong(_cursorIndexOfId);
            // The get-then-put keeps the first list stored for an id. If two rows share a book id,
            // they share one list object and later see the same relation data.
            ArrayList<TrackLocal> _tmpRelation = (ArrayList) _collectionTracks.get(_tmpKey, null);
            if (_tmpRelation == null) {
                _collectionTracks.put(_tmpKey, new ArrayList<>());
            }
            _tmpKey = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<AuthorLocal> _tmpRelation_1 = (ArrayList) _collectionAuthors.get(_tmpKey, null);
            if (_tmpRelation_1 == null) {
                _collectionAuthors.put(_tmpKey, new ArrayList<>());
            }
            _tmpKey = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<ReaderLocal> _tmpRelation_2 = (ArrayList) _collectionReaders.get(_tmpKey, null);
            if (_tmpRelation_2 == null) {
                _collectionReaders.put(_tmpKey, new ArrayList<>());
            }
            long _tmpKey_1 = _cursor_1.getLong(_cursorIndexOfId);
            // Progress is a single object, not a list, so the key is put with a null value each
            // time; a repeated id just overwrites null with null.
            _collectionProgress.put(_tmpKey_1, null);
            _tmpKey = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<BookWithCategory> _tmpRelation_3 = (ArrayList) _collectionCategories.get(_tmpKey, null);
            if (_tmpRelation_3 == null) {
                _collectionCategories.put(_tmpKey, new ArrayList<>());
            }
            _tmpKey = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<GenreLocal> _tmpRelation_4 = (ArrayList) _collectionGenres.get(_tmpKey, null);
            if (_tmpRelation_4 == null) {
                _collectionGenres.put(_tmpKey, new ArrayList<>());
            }
            _tmpKey = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<BookLocal> _tmpRelation_5 = (ArrayList) _collectionRecommendedBooks.get(_tmpKey, null);
            if (_tmpRelation_5 == null) {
                _collectionRecommendedBooks.put(_tmpKey, new ArrayList<>());
            }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts at row zero
        // again. Without this, the second pass would find the cursor exhausted and return an empty
        // list.
        _cursor_1.moveToPosition(-1);
        // All seven loads run after the first pass and before the second. They therefore get every
        // id of the page at once, and the second pass reads the maps after they return.
        this.$dao.loadTracks(_collectionTracks);
        this.$dao.loadAuthors(_collectionAuthors);
        this.$dao.loadReaders(_collectionReaders);
        this.$dao.loadProgress(_collectionProgress);
        this.$dao.loadBookCategories(_collectionCategories);
        this.$dao.loadGenres(_collectionGenres);
        this.$dao.loadSimilarBooks(_collectionRecommendedBooks);
        // Sized to the page's row count, since exactly one BookDTO is added per row.
        List _result = new ArrayList(_cursor_1.getCount());
        while (_cursor_1.moveToNext()) {
            long _tmpId = _cursor_1.getLong(_cursorIndexOfId);
            String _tmpTitle;
            // Text columns are checked with isNull first, so SQL NULL is stored as a Java null.
            if (_cursor_1.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = _cursor_1.getString(_cursorIndexOfTitle);
            }
            String _tmpDescription;
            if (_cursor_1.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = _cursor_1.getString(_cursorIndexOfDescription);
            }
            String _tmpImageUrl;
            if (_cursor_1.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
            } else {
                _tmpImageUrl = _cursor_1.getString(_cursorIndexOfImageUrl);
            }
            // The book's numeric columns are read without a null check, straight into primitives.
            double _tmpRate = _cursor_1.getDouble(_cursorIndexOfRate);
            int _tmpRateCount = _cursor_1.getInt(_cursorIndexOfRateCount);
            int _tmpReviews = _cursor_1.getInt(_cursorIndexOfReviewCount);
            int _tmp = _cursor_1.getInt(_cursorIndexOfFavorite);
            // Stored as an integer: 0 gives false, and any other value, such as 1, gives true.
            boolean _tmpFavorite = _tmp != 0;
            long _tmpTotalTime = _cursor_1.getLong(_cursorIndexOfTotalTime);
            float _tmpTotalSize = _cursor_1.getFloat(_cursorIndexOfTotalSize);
            float _tmpProgress = _cursor_1.getFloat(_cursorIndexOfReadingProgress);
            long _tmpTimeCreated = _cursor_1.getLong(_cursorIndexOfTimeCreated);
            long _tmpFavoriteTime = _cursor_1.getLong(_cursorIndexOfFavoriteChangeTime);
            // The series id is the only numeric column read into a boxed Long, so a row with a
            // NULL series id keeps null instead of a number.
            Long _tmpId_1 = _cursor_1.isNull(_cursorIndexOfId_1) ? null : Long.valueOf(_cursor_1.getLong(_cursorIndexOfId_1));
            String _tmpName;
            if (_cursor_1.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = _cursor_1.getString(_cursorIndexOfName);
            }
            long _tmpBookId = _cursor_1.getLong(_cursorIndexOfBookId);
            // A SerieLocal is built for every row, even when all its columns are NULL; seriebookId
            // is still read as a primitive long.
            SerieLocal _tmpSerie = new SerieLocal(_tmpId_1, _tmpName, _tmpBookId);
            long _tmpId_2 = _cursor_1.getLong(_cursorIndexOfId_2);
            String _tmpName_1;
            if (_cursor_1.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
            } else {
                _tmpName_1 = _cursor_1.getString(_cursorIndexOfName_1);
            }
            int _tmpBooksCount = _cursor_1.getInt(_cursorIndexOfBooksCount);
            long _tmpBookId_1 = _cursor_1.getLong(_cursorIndexOfBookId_1);
            String _tmpUrl;
            if (_cursor_1.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
            } else {
                _tmpUrl = _cursor_1.getString(_cursorIndexOfUrl);
            }
            long _tmpTimeCreated_1 = _cursor_1.getLong(_cursorIndexOfTimeCreated_1);
            AuthorLocal _tmpAuthor = new AuthorLocal(_tmpId_2, _tmpName_1, _tmpBooksCount, _tmpBookId_1, _tmpUrl, _tmpTimeCreated_1);
            long _tmpId_3 = _cursor_1.getLong(_cursorIndexOfId_3);
            String _tmpName_2;
            if (_cursor_1.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
            } else {
                _tmpName_2 = _cursor_1.getString(_cursorIndexOfName_2);
            }
            int _tmpBooksCount_1 = _cursor_1.getInt(_cursorIndexOfBooksCount_1);
            long _tmpBookId_2 = _cursor_1.getLong(_cursorIndexOfBookId_2);
            long _tmpTimeCreated_2 = _cursor_1.getLong(_cursorIndexOfTimeCreated_2);
            ReaderLocal _tmpReader = new ReaderLocal(_tmpId_3, _tmpName_2, _tmpBooksCount_1, _tmpBookId_2, _tmpTimeCreated_2);
            // BookLocal gets the row's scalar columns plus the three embedded objects. The
            // argument order must match its constructor: swapping same-typed values, such as the
            // long total time, creation time and favorite time, would still compile.
            BookLocal _tmpBook = new BookLocal(_tmpId, _tmpTitle, _tmpDescription, _tmpImageUrl, _tmpSerie, _tmpAuthor, _tmpReader, _tmpRate, _tmpRateCount, _tmpReviews, _tmpFavorite, _tmpTotalTime, _tmpTotalSize, _tmpProgress, _tmpTimeCreated, _tmpFavoriteTime);
            long _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            // Each list relation falls back to a fresh empty ArrayList when get returns null,
            // whether the key is missing or maps to null. So no BookDTO gets a null list; lists
            // found in the map are used as they are.
            ArrayList<TrackLocal> _tmpTracksCollection = (ArrayList) _collectionTracks.get(_tmpKey_2, null);
            ArrayList _tmpTracksCollection_1;
            if (_tmpTracksCollection == null) {
                _tmpTracksCollection_1 = new ArrayList();
            } else {
                _tmpTracksCollection_1 = _tmpTracksCollection;
            }
            _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<AuthorLocal> _tmpAuthorsCollection = (ArrayList) _collectionAuthors.get(_tmpKey_2, null);
            ArrayList _tmpAuthorsCollection_1;
            if (_tmpAuthorsCollection == null) {
                _tmpAuthorsCollection_1 = new ArrayList();
            } else {
                _tmpAuthorsCollection_1 = _tmpAuthorsCollection;
            }
            _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<ReaderLocal> _tmpReadersCollection = (ArrayList) _collectionReaders.get(_tmpKey_2, null);
            ArrayList _tmpReadersCollection_1;
            if (_tmpReadersCollection == null) {
                _tmpReadersCollection_1 = new ArrayList();
            } else {
                _tmpReadersCollection_1 = _tmpReadersCollection;
            }
            _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            // Progress has no such fallback: when the map holds null under this id, setProgress
            // receives null.
            BookProgressLocal _tmpProgressCollection = (BookProgressLocal) _collectionProgress.get(_tmpKey_2, null);
            _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<BookWithCategory> _tmpCategoriesCollection = (ArrayList) _collectionCategories.get(_tmpKey_2, null);
            ArrayList _tmpCategoriesCollection_1;
            if (_tmpCategoriesCollection == null) {
                _tmpCategoriesCollection_1 = new ArrayList();
            } else {
                _tmpCategoriesCollection_1 = _tmpCategoriesCollection;
            }
            _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<GenreLocal> _tmpGenresCollection = (ArrayList) _collectionGenres.get(_tmpKey_2, null);
            ArrayList _tmpGenresCollection_1;
            if (_tmpGenresCollection == null) {
                _tmpGenresCollection_1 = new ArrayList();
            } else {
                _tmpGenresCollection_1 = _tmpGenresCollection;
            }
            _tmpKey_2 = _cursor_1.getLong(_cursorIndexOfId);
            ArrayList<BookLocal> _tmpRecommendedBooksCollection = (ArrayList) _collectionRecommendedBooks.get(_tmpKey_2, null);
            ArrayList _tmpRecommendedBooksCollection_1;
            if (_tmpRecommendedBooksCollection == null) {
                _tmpRecommendedBooksCollection_1 = new ArrayList();
            } else {
                _tmpRecommendedBooksCollection_1 = _tmpRecommendedBooksCollection;
            }
            // BookDTO is filled through setters after its no-argument constructor. The lists
            // passed are the maps' own objects, so rows that share an id also share these lists.
            BookDTO _item = new BookDTO();
            _item.setBookEntity(_tmpBook);
            _item.setTracks(_tmpTracksCollection_1);
            _item.setAuthors(_tmpAuthorsCollection_1);
            _item.setReaders(_tmpReadersCollection_1);
            _item.setProgress(_tmpProgressCollection);
            _item.setCategories(_tmpCategoriesCollection_1);
            _item.setGenres(_tmpGenresCollection_1);
            _item.setRecommendedBooks(_tmpRecommendedBooksCollection_1);
            _result.add(_item);
        }
        // The List built above is returned as the ArrayList that convertRows declares.
        return (ArrayList) _result;
    }

    /**
     * The query, database and table names go to LimitOffsetPagingSource. It runs the query page by
     * page and invalidates this source when any of the named tables changes.
     */
    public BookDtoPagingSource(BookDaoImpl bookDaoImpl, androidx.room.RoomSQLiteQuery u, RoomDatabase roomDatabase, String... tables) {
        super(u, roomDatabase, tables);
        this.$dao = bookDaoImpl;
    }
}
