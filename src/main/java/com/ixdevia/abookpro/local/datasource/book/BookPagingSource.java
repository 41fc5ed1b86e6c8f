/*
 * Turns one page of query rows into BookDTO objects, each a BookLocal plus its tracks, authors,
 * readers, progress, categories, genres and similar books. It extends Room's
 * LimitOffsetPagingSource, which runs the query with a limit and offset and hands the page's
 * cursor to convertRows. convertRows walks the cursor twice. The first pass collects the page's
 * book ids into one LongSparseArray per relation and passes those maps to the BookDaoImpl load
 * methods. The second pass builds each book from its columns and attaches what those maps hold for
 * its id, so related data is loaded once per page and relation, not once per book.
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

public final class BookPagingSource extends LimitOffsetPagingSource<BookDTO> {
    /**
     * Set once in the constructor. convertRows calls its seven load methods on every page.
     */
    public final BookDaoImpl relationCollector;
    public BookPagingSource(
            BookDaoImpl relationCollector,
            @NonNull RoomSQLiteQuery sourceQuery,
            @NonNull RoomDatabase db,
            @NonNull String... tables) {
        // The superclass watches the given tables and invalidates this source when any of them
        // changes, which makes the pager load again.
        super(sourceQuery, db, tables);
        this.relationCollector = relationCollector;
    }

    /**
     * Returns one BookDTO per row, in row order. A page with no rows skips both loops, still calls
     * each loader with an empty map, and returns an empty list.
     */
    @NonNull
    @Override
    public final ArrayList<BookDTO> convertRows(@NonNull Cursor cursor) {
        // Everything after this line reads the cursor that PagingRows.copy returns, not the one
        // passed in.
        cursor = PagingRows.copy(cursor);
        // Column indices are looked up by name once, before either loop, so each row read is a
        // positional lookup. The names must match the columns the insert adapter writes, such as
        // `title` and `favoriteChangeTime`.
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

        // These columns are the flattened serie, author and reader, each prefixed with its object
        // name; for example `authorurl` is the author's url.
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
        // One map per relation, keyed by book id. The list maps start each id with an empty list,
        // so a book with no related rows gets an empty list, not null. Progress holds a single
        // object per book instead of a list.
        final LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<>();
        final LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<>();
        final LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<>();
        final LongSparseArray<BookProgressLocal> _collectionProgress = new LongSparseArray<>();
        final LongSparseArray<ArrayList<BookWithCategory>> _collectionBookCategories = new LongSparseArray<>();
        final LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<>();
        final LongSparseArray<ArrayList<BookLocal>> _collectionSimilarBooks = new LongSparseArray<>();
        // Register every book id so the relation loaders know which rows to fill
        while (cursor.moveToNext()) {
            // The get-then-put guard keeps the first list when the same id appears on two rows.
            // For example, if id 7 appears twice, both rows end up sharing one tracks list, one
            // authors list and so on.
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
            // Progress is registered with a null value rather than a list, so the id is present in
            // the map handed to loadProgress. If nothing replaces the null, the book's progress
            // stays null.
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
        // Rewinds to before the first row. The first loop leaves the cursor past the last row, so
        // without this the second loop's first moveToNext would return false and the page would
        // come back empty.
        cursor.moveToPosition(-1);
        // All seven loaders run before any DTO is built, so the second loop only reads finished
        // maps. Each call covers the whole page's ids at once: a 20-row page makes seven loader
        // calls rather than 140.
        relationCollector.loadTracks(_collectionTracks);
        relationCollector.loadAuthors(_collectionAuthors);
        relationCollector.loadReaders(_collectionReaders);
        relationCollector.loadProgress(_collectionProgress);
        relationCollector.loadBookCategories(_collectionBookCategories);
        relationCollector.loadGenres(_collectionGenres);
        relationCollector.loadSimilarBooks(_collectionSimilarBooks);
        // Sized to the row count, since exactly one DTO is added per row.
        final ArrayList<BookDTO> _result = new ArrayList<BookDTO>(cursor.getCount());
        while (cursor.moveToNext()) {
            final long _tmpId;
            // In the second pass, each row's columns are read back into the same fields the insert
            // adapter bound, in the same order.
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            // Nullable text columns are tested with isNull first, so SQL NULL becomes a Java null
            // rather than a string.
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
            // Any nonzero stored value counts as favorite: 1 becomes true and 0 becomes false.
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

            // The serie id is read into a boxed Long so that a NULL column stays null instead of
            // becoming a number.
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
            // A SerieLocal is built for every row, even when all three serie columns are NULL, so
            // the book's serie is never null here.
            final SerieLocal _tmpSerieLocal = new SerieLocal(_tmpSerieLocalId, _tmpSerieLocalName, _tmpSerieLocalBookId);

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
            // The author, and below it the reader, are always constructed as well. Only their text
            // fields carry nulls through; the numeric fields are read with getInt or getLong
            // without a null test.
            final AuthorLocal _tmpAuthorLocal = new AuthorLocal(_tmpAuthorLocalId, _tmpAuthorLocalName,
                    _tmpAuthorLocalBooksCount, _tmpAuthorLocalBookId, _tmpAuthorLocalUrl, _tmpAuthorLocalCreated);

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

            // The BookLocal takes the embedded serie, author and reader in its constructor. The
            // relation lists are attached to the DTO separately below.
            final BookLocal _tmpBookLocal = new BookLocal(_tmpId, _tmpTitle, _tmpDescription, _tmpImageUrl,
                    _tmpSerieLocal, _tmpAuthorLocal, _tmpReaderLocal, _tmpRate, _tmpRateCount, _tmpReviewCount,
                    _tmpFavorite, _tmpTotalTime, _tmpTotalSize, _tmpReadingProgress, _tmpTimeCreated,
                    _tmpFavoriteChangeTime);
            // The id is read again from the current row to find this book's entries. The new empty
            // list covers an id that has no entry, or a null entry, after the loaders have run.
            final ArrayList<TrackLocal> _tmpTracksCollection_1 = _collectionTracks.get(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<TrackLocal> _tmpTracks = _tmpTracksCollection_1 != null ? _tmpTracksCollection_1 : new ArrayList<TrackLocal>();

            final ArrayList<AuthorLocal> _tmpCategoriesCollection_1 = _collectionAuthors.get(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<AuthorLocal> _tmpAuthors = _tmpCategoriesCollection_1 != null ? _tmpCategoriesCollection_1 : new ArrayList<>();

            final ArrayList<ReaderLocal> _tmpReadersCollection_1 = _collectionReaders.get(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<ReaderLocal> _tmpReaders = _tmpReadersCollection_1 != null ? _tmpReadersCollection_1 : new ArrayList<>();

            // Progress has no fallback, so a book for which no progress was loaded gets null.
            final BookProgressLocal _tmpProgress = _collectionProgress.get(cursor.getLong(_cursorIndexOfId), null);

            final ArrayList<BookWithCategory> _tmpCategoriesCollection_2 = _collectionBookCategories.get(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<BookWithCategory> _tmpBookWithCategories = _tmpCategoriesCollection_2 != null ? _tmpCategoriesCollection_2 : new ArrayList<>();

            final ArrayList<GenreLocal> _tmpGenresCollection = _collectionGenres.get(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<GenreLocal> _tmpGenres = _tmpGenresCollection != null ? _tmpGenresCollection : new ArrayList<>();

            final ArrayList<BookLocal> _collectionSimilarBooksItem = _collectionSimilarBooks.get(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<BookLocal> _tmpSimilarBooks = _collectionSimilarBooksItem != null ? _collectionSimilarBooksItem : new ArrayList<>();

            // The DTO is filled through setters. setRecommendedBooks receives the similar-books
            // list gathered by loadSimilarBooks.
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
