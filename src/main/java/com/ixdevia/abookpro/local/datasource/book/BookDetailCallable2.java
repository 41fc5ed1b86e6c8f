/*
 * Loads one book's detail row through a Room query and builds a BookDTO with all its related
 * collections. call() first walks every result row and registers its book id as a key in seven
 * LongSparseArray maps. It then rewinds the cursor and hands each map to a load method of
 * BookDaoImpl (tracks, authors, readers, progress, categories, genres, similar books). Only then
 * does it read the first row's columns into nested series, author and reader values and a
 * BookLocal, and attach whatever each map holds for that id.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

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
import java.util.concurrent.Callable;

public final class BookDetailCallable2 implements Callable<BookDTO> {
    /**
     * Released only in finalize(), not at the end of call(), so the query object must remain
     * unreleased for as long as call() may still run.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * Supplies the database the query runs on and the load methods that fill the relation maps.
     */
    public final BookDaoImpl dao;

    @Override
    public void finalize() {
        // Returns the query to Room when the garbage collector finalizes this callable. Because
        // call() itself never releases it, call() can run more than once while the object is
        // alive.
        roomQuery.release();
    }

    public BookDetailCallable2(BookDaoImpl dao, RoomSQLiteQuery roomQuery) {
        super();
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public BookDTO call() {
        BookDaoImpl bookDao = this.dao;
        // Passing true lets Room copy the result into memory when it may not fit one cursor
        // window. That matters because the cursor is walked twice with relation loading in
        // between. The null means no cancellation signal.
        Cursor cursorSelection = androidx.room.util.DBUtil.query(bookDao.database, roomQuery, true, null);
        try {
            // Each lookup throws if the query result lacks that column, so renaming an alias in
            // the query means updating the matching name here. The serie, author and reader
            // prefixes keep those embedded objects' columns apart from the book's own id and name.
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "id");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "title");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "description");
            int imageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "imageUrl");
            int rateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "rate");
            int rateCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "rateCount");
            int reviewCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "reviewCount");
            int favoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "favorite");
            int totalTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "totalTime");
            int totalSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "totalSize");
            int readingProgressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "readingProgress");
            int timeCreatedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "timeCreated");
            int favoriteChangeTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "favoriteChangeTime");
            int serieIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "serieid");
            int serieNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "seriename");
            int serieBookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "seriebookId");
            int authorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "authorid");
            int authorNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "authorname");
            int authorBooksCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "authorbooksCount");
            int authorBookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "authorbookId");
            int authorUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "authorurl");
            int authorCreatedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "authorcreated");
            int readerIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "readerid");
            int readerNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "readername");
            int readerBooksCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "readerbooksCount");
            int readerBookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "readerbookId");
            int readerCreatedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorSelection, "readercreated");
            // Every map is keyed by book id, and its value is the container the matching load
            // method works on. All start as empty lists except progress, which starts as null.
            LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<>();
            LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<>();
            LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<>();
            LongSparseArray<BookProgressLocal> _collectionProgress = new LongSparseArray<>();
            LongSparseArray<ArrayList<BookWithCategory>> _collectionCategories = new LongSparseArray<>();
            LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<>();
            LongSparseArray<ArrayList<BookLocal>> _collectionRecommendedBooks = new LongSparseArray<>();
            // Register every book id so that its relations can be fetched in bulk below.
            while (cursorSelection.moveToNext()) {
                long tracksKey = cursorSelection.getLong(bookIdIndex);
                // Looking up with a null default tests whether the key exists. When two rows share
                // a book id, the first list is kept, so both rows point to the same list.
                if (_collectionTracks.get(tracksKey, null) == null) {
                    _collectionTracks.put(tracksKey, new ArrayList<>());
                }
                long authorsKey = cursorSelection.getLong(bookIdIndex);
                if (_collectionAuthors.get(authorsKey, null) == null) {
                    _collectionAuthors.put(authorsKey, new ArrayList<>());
                }
                long readersKey = cursorSelection.getLong(bookIdIndex);
                if (_collectionReaders.get(readersKey, null) == null) {
                    _collectionReaders.put(readersKey, new ArrayList<>());
                }
                // Progress is a single value per book, so the key is simply put with null. A
                // duplicate id overwrites the same null instead of needing a check.
                _collectionProgress.put(cursorSelection.getLong(bookIdIndex), null);
                long categoriesKey = cursorSelection.getLong(bookIdIndex);
                if (_collectionCategories.get(categoriesKey, null) == null) {
                    _collectionCategories.put(categoriesKey, new ArrayList<>());
                }
                long genresKey = cursorSelection.getLong(bookIdIndex);
                if (_collectionGenres.get(genresKey, null) == null) {
                    _collectionGenres.put(genresKey, new ArrayList<>());
                }
                long recommendedBooksKey = cursorSelection.getLong(bookIdIndex);
                if (_collectionRecommendedBooks.get(recommendedBooksKey, null) == null) {
                    _collectionRecommendedBooks.put(recommendedBooksKey, new ArrayList<>());
                }
            }
            cursorSelection.moveToPosition(-1);
            // The loads run only after every key is registered, so each relation is fetched for
            // the whole id set at once. The maps are passed by reference and read back after the
            // cursor moves to the first row.
            bookDao.loadTracks(_collectionTracks);
            bookDao.loadAuthors(_collectionAuthors);
            bookDao.loadReaders(_collectionReaders);
            bookDao.loadProgress(_collectionProgress);
            bookDao.loadBookCategories(_collectionCategories);
            bookDao.loadGenres(_collectionGenres);
            bookDao.loadSimilarBooks(_collectionRecommendedBooks);

            // Only the first row becomes the result. Ids from later rows are registered and their
            // relations loaded, but nothing from them is returned. If there are no rows, execution
            // falls through to the null return.
            if (cursorSelection.moveToFirst()) {
                long bookId = cursorSelection.getLong(bookIdIndex);
                // Text columns are checked with isNull so that SQL NULL becomes Java null. Numeric
                // columns are read directly, and a NULL in them reads as 0 from Android's SQLite
                // cursor.
                String title = cursorSelection.isNull(titleIndex) ? null : cursorSelection.getString(titleIndex);
                String description = cursorSelection.isNull(descriptionIndex) ? null : cursorSelection.getString(descriptionIndex);
                String imageUrl = cursorSelection.isNull(imageUrlIndex) ? null : cursorSelection.getString(imageUrlIndex);
                double rate = cursorSelection.getDouble(rateIndex);
                int rateCount = cursorSelection.getInt(rateCountIndex);
                int reviewCount = cursorSelection.getInt(reviewCountIndex);
                // The flag is stored as an integer, and any nonzero value means true. For example,
                // 1 gives true and 0 gives false.
                boolean favorite = cursorSelection.getInt(favoriteIndex) != 0;
                long totalTime = cursorSelection.getLong(totalTimeIndex);
                float totalSize = cursorSelection.getFloat(totalSizeIndex);
                float readingProgress = cursorSelection.getFloat(readingProgressIndex);
                long timeCreated = cursorSelection.getLong(timeCreatedIndex);
                long favoriteChangeTime = cursorSelection.getLong(favoriteChangeTimeIndex);
                // Of the numeric columns, only the series id is read as a nullable Long, so a book
                // without a series keeps a null id. The series book id is still read as a
                // primitive.
                Long serieId = cursorSelection.isNull(serieIdIndex) ? null : cursorSelection.getLong(serieIdIndex);
                String serieName = cursorSelection.isNull(serieNameIndex) ? null : cursorSelection.getString(serieNameIndex);
                long serieBookId = cursorSelection.getLong(serieBookIdIndex);
                // A series object is built even when every series column is NULL. The BookLocal
                // therefore receives a series object whose id is null, not a missing series.
                SerieLocal serieLocal = new SerieLocal(serieId, serieName, serieBookId);
                long authorId = cursorSelection.getLong(authorIdIndex);
                String authorName = cursorSelection.isNull(authorNameIndex) ? null : cursorSelection.getString(authorNameIndex);
                int authorBooksCount = cursorSelection.getInt(authorBooksCountIndex);
                long authorBookId = cursorSelection.getLong(authorBookIdIndex);
                String authorUrl = cursorSelection.isNull(authorUrlIndex) ? null : cursorSelection.getString(authorUrlIndex);
                long authorCreated = cursorSelection.getLong(authorCreatedIndex);
                AuthorLocal authorLocal = new AuthorLocal(authorId, authorName, authorBooksCount, authorBookId, authorUrl, authorCreated);
                long readerId = cursorSelection.getLong(readerIdIndex);
                String readerName = cursorSelection.isNull(readerNameIndex) ? null : cursorSelection.getString(readerNameIndex);
                int readerBooksCount = cursorSelection.getInt(readerBooksCountIndex);
                long readerBookId = cursorSelection.getLong(readerBookIdIndex);
                long readerCreated = cursorSelection.getLong(readerCreatedIndex);
                ReaderLocal readerLocal = new ReaderLocal(readerId, readerName, readerBooksCount, readerBookId, readerCreated);
                BookLocal bookLocal = new BookLocal(bookId, title, description, imageUrl, serieLocal, authorLocal, readerLocal, rate, rateCount, reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime);
                // The book id is read again as the lookup key. The empty-list fallback guards
                // against a key whose stored value is null, so the DTO never gets a null list for
                // this relation.
                ArrayList<TrackLocal> tracksCollection = _collectionTracks.get(cursorSelection.getLong(bookIdIndex), null);
                if (tracksCollection == null) {
                    tracksCollection = new ArrayList<>();
                }
                ArrayList<AuthorLocal> authorsLocalArray = _collectionAuthors.get(cursorSelection.getLong(bookIdIndex), null);
                if (authorsLocalArray == null) {
                    authorsLocalArray = new ArrayList<>();
                }
                ArrayList<ReaderLocal> readersCollection = _collectionReaders.get(cursorSelection.getLong(bookIdIndex), null);
                if (readersCollection == null) {
                    readersCollection = new ArrayList<>();
                }
                // Unlike the list relations, progress has no fallback. The DTO's progress stays
                // null when nothing was stored for this book id.
                BookProgressLocal bookProgressLocal = _collectionProgress.get(cursorSelection.getLong(bookIdIndex), null);
                ArrayList<BookWithCategory> categoriesCollection = _collectionCategories.get(cursorSelection.getLong(bookIdIndex), null);
                if (categoriesCollection == null) {
                    categoriesCollection = new ArrayList<>();
                }
                ArrayList<GenreLocal> genresCollection = _collectionGenres.get(cursorSelection.getLong(bookIdIndex), null);
                if (genresCollection == null) {
                    genresCollection = new ArrayList<>();
                }
                ArrayList<BookLocal> recommendedBooksCollection = _collectionRecommendedBooks.get(cursorSelection.getLong(bookIdIndex), null);
                if (recommendedBooksCollection == null) {
                    recommendedBooksCollection = new ArrayList<>();
                }
                BookDTO bookDTO = new BookDTO();
                bookDTO.setBookEntity(bookLocal);
                bookDTO.setTracks(tracksCollection);
                bookDTO.setAuthors(authorsLocalArray);
                bookDTO.setReaders(readersCollection);
                bookDTO.setProgress(bookProgressLocal);
                bookDTO.setCategories(categoriesCollection);
                bookDTO.setGenres(genresCollection);
                bookDTO.setRecommendedBooks(recommendedBooksCollection);
                return bookDTO;
            }
            // Reached when the query returned no rows. The caller receives null here, not an
            // exception.
            return null;
        }
        finally {
            // Closing in finally frees the cursor even when a column lookup or one of the load
            // methods throws.
            cursorSelection.close();
        }
    }
}
