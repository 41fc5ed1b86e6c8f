package com.ixdevia.abookpro.local.datasource.book;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.z0_2;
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

import app.util.b_2;
import s.e_2;

/**
 * Pages books for Room's limit/offset paging and turns each page of rows into BookDTO objects with
 * tracks, authors, readers, progress, categories, genres and similar books attached.
 * BookRelationPagingSource maps rows the same way, column for column, so a column change here must
 * be matched there.
 */
public final class BookPagingSource extends LimitOffsetPagingSource<BookDTO> {
    public final BookRelationCollector relationCollector;
    /**
     * The tables handed to the base class are the ones whose changes invalidate this source. The
     * collector is used on every page to fill the relation maps.
     */
    public BookPagingSource(
            BookRelationCollector relationCollector,
            @NonNull RoomSQLiteQuery sourceQuery,
            @NonNull RoomDatabase db,
            @NonNull String... tables) {
        super(sourceQuery, db, tables);
        this.relationCollector = relationCollector;
    }

    /**
     * Reads the cursor twice. The first pass collects book ids, the collector then loads every
     * relation for those ids in one go, and the second pass builds one BookDTO per row. An empty
     * cursor gives an empty list, but the collector is still called with empty maps.
     */
    @NonNull
    @Override
    public final ArrayList<BookDTO> convertRows(@NonNull Cursor cursor) {
        // Column positions are looked up by name once per page, so the query must alias the
        // embedded fields with exactly these names, for example serieid and authorname.
        final int _cursorIndexOfId = b_2.s(cursor, "id");
        final int _cursorIndexOfTitle = b_2.s(cursor, "title");
        final int _cursorIndexOfDescription = b_2.s(cursor, "description");
        final int _cursorIndexOfImageUrl = b_2.s(cursor, "imageUrl");
        final int _cursorIndexOfRate = b_2.s(cursor, "rate");
        final int _cursorIndexOfRateCount = b_2.s(cursor, "rateCount");
        final int _cursorIndexOfReviewCount = b_2.s(cursor, "reviewCount");
        final int _cursorIndexOfFavorite = b_2.s(cursor, "favorite");
        final int _cursorIndexOfTotalTime = b_2.s(cursor, "totalTime");
        final int _cursorIndexOfTotalSize = b_2.s(cursor, "totalSize");
        final int _cursorIndexOfReadingProgress = b_2.s(cursor, "readingProgress");
        final int _cursorIndexOfTimeCreated = b_2.s(cursor, "timeCreated");
        final int _cursorIndexOfFavoriteChangeTime = b_2.s(cursor, "favoriteChangeTime");

        final int _cursorIndexOfSerieid = b_2.s(cursor, "serieid");
        final int _cursorIndexOfSeriename = b_2.s(cursor, "seriename");
        final int _cursorIndexOfSeriebookId = b_2.s(cursor, "seriebookId");
        final int _cursorIndexOfAuthorid = b_2.s(cursor, "authorid");
        final int _cursorIndexOfAuthorname = b_2.s(cursor, "authorname");
        final int _cursorIndexOfAuthorbooksCount = b_2.s(cursor, "authorbooksCount");
        final int _cursorIndexOfAuthorbookId = b_2.s(cursor, "authorbookId");
        final int _cursorIndexOfAuthorurl = b_2.s(cursor, "authorurl");
        final int _cursorIndexOfAuthorcreated = b_2.s(cursor, "authorcreated");
        final int _cursorIndexOfReaderid = b_2.s(cursor, "readerid");
        final int _cursorIndexOfReadername = b_2.s(cursor, "readername");
        final int _cursorIndexOfReaderbooksCount = b_2.s(cursor, "readerbooksCount");
        final int _cursorIndexOfReaderbookId = b_2.s(cursor, "readerbookId");
        final int _cursorIndexOfReadercreated = b_2.s(cursor, "readercreated");
        // There is one map per relation, keyed by book id. Each map is handed to the collector
        // before any DTO is built.
        final e_2<ArrayList<TrackLocal>> _collectionTracks = new e_2<>();
        final e_2<ArrayList<AuthorLocal>> _collectionAuthors = new e_2<>();
        final e_2<ArrayList<ReaderLocal>> _collectionReaders = new e_2<>();
        final e_2<BookProgressLocal> _collectionProgress = new e_2<>();
        final e_2<ArrayList<BookWithCategory>> _collectionBookCategories = new e_2<>();
        final e_2<ArrayList<GenreLocal>> _collectionGenres = new e_2<>();
        final e_2<ArrayList<BookLocal>> _collectionSimilarBooks = new e_2<>();
        // Register every book id so the relation loaders know which rows to fill
        while (cursor.moveToNext()) {
            final long _tmpKey = cursor.getLong(_cursorIndexOfId);
            // An id seen on an earlier row already has an entry, so a page that holds the same
            // book twice registers it only once.
            if (_collectionTracks.f(_tmpKey, null) == null) {
                z0_2.d(_collectionTracks, _tmpKey);
            }

            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
            if (_collectionAuthors.f(_tmpKey_1, null) == null) {
                z0_2.d(_collectionAuthors, _tmpKey_1);
            }

            final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
            if (_collectionReaders.f(_tmpKey_2, null) == null) {
                z0_2.d(_collectionReaders, _tmpKey_2);
            }

            final long _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
            // Progress is one object per book rather than a list, so its key goes in without the
            // existence check that the list relations use.
            _collectionProgress.i(_tmpKey_3, null);

            final long _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
            if (_collectionBookCategories.f(_tmpKey_4, null) == null) {
                z0_2.d(_collectionBookCategories, _tmpKey_4);
            }

            final long _tmpKey_6 = cursor.getLong(_cursorIndexOfId);
            if (_collectionGenres.f(_tmpKey_6, null) == null) {
                z0_2.d(_collectionGenres, _tmpKey_6);
            }

            final long _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
            if (_collectionSimilarBooks.f(_tmpKey_5, null) == null) {
                z0_2.d(_collectionSimilarBooks, _tmpKey_5);
            }
        }
        // Rewinds to before the first row. Without this, the second moveToNext loop would start
        // past the end and return no books.
        cursor.moveToPosition(-1);
        // The relation loads must run between the two passes: after every id is known and before
        // any DTO reads its lists.
        relationCollector.loadTracks(_collectionTracks);
        relationCollector.loadAuthors(_collectionAuthors);
        relationCollector.loadReaders(_collectionReaders);
        relationCollector.loadProgress(_collectionProgress);
        relationCollector.loadBookCategories(_collectionBookCategories);
        relationCollector.loadGenres(_collectionGenres);
        relationCollector.loadSimilarBooks(_collectionSimilarBooks);
        // One DTO is made per cursor row. Rows that share a book id get separate DTOs, and those
        // DTOs share the same relation list objects.
        final ArrayList<BookDTO> _result = new ArrayList<BookDTO>(cursor.getCount());
        while (cursor.moveToNext()) {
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
            // Stored as an integer, so 1 becomes true, 0 becomes false, and any other non-zero
            // value is also true. The insert adapter writes only 1 or 0.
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

            // Only the series id and name are read as nullable. The series book id is read as a
            // plain long.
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
            // A SerieLocal is always built, even for a row with no series, so this mapping never
            // leaves the book's series null. Author and reader below are built the same way.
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

            final BookLocal _tmpBookLocal = new BookLocal(_tmpId, _tmpTitle, _tmpDescription, _tmpImageUrl,
                    _tmpSerieLocal, _tmpAuthorLocal, _tmpReaderLocal, _tmpRate, _tmpRateCount, _tmpReviewCount,
                    _tmpFavorite, _tmpTotalTime, _tmpTotalSize, _tmpReadingProgress, _tmpTimeCreated,
                    _tmpFavoriteChangeTime);
            // The id is read again on the same row, so it matches a key registered in the first
            // pass.
            final ArrayList<TrackLocal> _tmpTracksCollection_1 = _collectionTracks.f(cursor.getLong(_cursorIndexOfId), null);
            // A book with no loaded tracks gets a fresh empty list rather than null. The other
            // list relations below follow the same rule.
            final ArrayList<TrackLocal> _tmpTracks = _tmpTracksCollection_1 != null ? _tmpTracksCollection_1 : new ArrayList<TrackLocal>();

            final ArrayList<AuthorLocal> _tmpCategoriesCollection_1 = _collectionAuthors.f(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<AuthorLocal> _tmpAuthors = _tmpCategoriesCollection_1 != null ? _tmpCategoriesCollection_1 : new ArrayList<>();

            final ArrayList<ReaderLocal> _tmpReadersCollection_1 = _collectionReaders.f(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<ReaderLocal> _tmpReaders = _tmpReadersCollection_1 != null ? _tmpReadersCollection_1 : new ArrayList<>();

            // Unlike the lists, progress stays null when nothing was loaded for the book.
            final BookProgressLocal _tmpProgress = _collectionProgress.f(cursor.getLong(_cursorIndexOfId), null);

            final ArrayList<BookWithCategory> _tmpCategoriesCollection_2 = _collectionBookCategories.f(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<BookWithCategory> _tmpBookWithCategories = _tmpCategoriesCollection_2 != null ? _tmpCategoriesCollection_2 : new ArrayList<>();

            final ArrayList<GenreLocal> _tmpGenresCollection = _collectionGenres.f(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<GenreLocal> _tmpGenres = _tmpGenresCollection != null ? _tmpGenresCollection : new ArrayList<>();

            final ArrayList<BookLocal> _collectionSimilarBooksItem = _collectionSimilarBooks.f(cursor.getLong(_cursorIndexOfId), null);
            final ArrayList<BookLocal> _tmpSimilarBooks = _collectionSimilarBooksItem != null ? _collectionSimilarBooksItem : new ArrayList<>();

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
