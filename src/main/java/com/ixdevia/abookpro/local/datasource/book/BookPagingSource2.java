/*
 * Turns each page of a Room limit/offset book query into BookDTO objects that carry all their
 * relations. LimitOffsetPagingSource runs the source query for a page and hands the page's rows to
 * convertRows. convertRows makes the same two passes as the single-book detail load. First it
 * registers each book id in seven per-relation maps and lets the BookDaoImpl loaders fill them in
 * bulk. Then it builds one DTO per row. The relation loaders therefore run once per page, not once
 * per book.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import androidx.collection.LongSparseArray;
import android.database.Cursor;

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

public final class BookPagingSource2 extends LimitOffsetPagingSource<BookDTO> {
    /**
     * Provides the relation loaders; the database itself goes to the superclass through the
     * constructor.
     */
    public final BookDaoImpl bookDao;

    /**
     * The tables are the ones Room watches for this source, and a write to any of them invalidates
     * it so paging loads again.
     */
    public BookPagingSource2(BookDaoImpl bookRelationCollector, RoomSQLiteQuery sourceQuery, RoomDatabase roomDatabase, String... tables) {
        super(sourceQuery, roomDatabase, tables);
        this.bookDao = bookRelationCollector;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        // From here on the method reads the cursor returned by PagingRows.copy, not the one Room
        // passed in.
        cursor = PagingRows.copy(cursor);
        // Each lookup throws IllegalArgumentException when the page lacks that column, so the
        // paged query must select every BookLocal column under these names, including the prefixed
        // series, author and reader ones.
        int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int titleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int descriptionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int imageUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        int rateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rate");
        int rateCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");
        int reviewCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reviewCount");
        int favoriteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
        int totalTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
        int totalSizeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
        int readingProgressColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readingProgress");
        int timeCreatedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeCreated");
        int favoriteChangeTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favoriteChangeTime");
        int serieIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serieid");
        int serieNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seriename");
        int serieBookIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seriebookId");
        int authorIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorid");
        int authorNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorname");
        int authorBooksCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorbooksCount");
        int authorBookIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorbookId");
        int authorUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorurl");
        int authorCreatedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorcreated");
        int readerIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readerid");
        int readerNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readername");
        int readerBooksCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readerbooksCount");
        int readerBookIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readerbookId");
        int readerCreatedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readercreated");
        // One map per relation, keyed by book id; each list starts empty so the loaders only
        // append, and progress holds a single value per book.
        LongSparseArray<ArrayList<TrackLocal>> tracksByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<AuthorLocal>> authorsByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<ReaderLocal>> readersByBook = new LongSparseArray<>();
        LongSparseArray<BookProgressLocal> progressByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<BookWithCategory>> categoriesByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<GenreLocal>> genresByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<BookLocal>> recommendedByBook = new LongSparseArray<>();
        // Register every book id first so the relations can be loaded in bulk
        while (cursor.moveToNext()) {
            long tracksKey = cursor.getLong(idColumn);
            // When an id repeats on the page, the first list is kept, so rows with the same id
            // share the same relation lists.
            if (tracksByBook.get(tracksKey, null) == null) {
                tracksByBook.put(tracksKey, new ArrayList<>());
            }
            long authorsKey = cursor.getLong(idColumn);
            if (authorsByBook.get(authorsKey, null) == null) {
                authorsByBook.put(authorsKey, new ArrayList<>());
            }
            long readersKey = cursor.getLong(idColumn);
            if (readersByBook.get(readersKey, null) == null) {
                readersByBook.put(readersKey, new ArrayList<>());
            }
            // The null placeholder registers the id as a key; the progress loader replaces it when
            // it finds a row.
            progressByBook.put(cursor.getLong(idColumn), null);
            long categoriesKey = cursor.getLong(idColumn);
            if (categoriesByBook.get(categoriesKey, null) == null) {
                categoriesByBook.put(categoriesKey, new ArrayList<>());
            }
            long genresKey = cursor.getLong(idColumn);
            if (genresByBook.get(genresKey, null) == null) {
                genresByBook.put(genresKey, new ArrayList<>());
            }
            long recommendedKey = cursor.getLong(idColumn);
            if (recommendedByBook.get(recommendedKey, null) == null) {
                recommendedByBook.put(recommendedKey, new ArrayList<>());
            }
        }
        // The scan left the cursor past the last row. Moving to position -1 lets the second
        // moveToNext loop start again at the first row. Without it, that loop would add nothing
        // and the page would come back empty.
        cursor.moveToPosition(-1);
        BookDaoImpl bookRelationCollector = this.bookDao;
        // Each loader reads the keys of its map and fills the values in place, so one bulk load
        // covers every book on the page before any DTO is built.
        bookRelationCollector.loadTracks(tracksByBook);
        bookRelationCollector.loadAuthors(authorsByBook);
        bookRelationCollector.loadReaders(readersByBook);
        bookRelationCollector.loadProgress(progressByBook);
        bookRelationCollector.loadBookCategories(categoriesByBook);
        bookRelationCollector.loadGenres(genresByBook);
        bookRelationCollector.loadSimilarBooks(recommendedByBook);
        // Sized to the row count, since exactly one DTO is added per row, in cursor order.
        ArrayList result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long bookId = cursor.getLong(idColumn);
            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
            String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
            String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
            // Numeric columns have no isNull check, so a NULL reads back as 0, 0.0 or false.
            double rate = cursor.getDouble(rateColumn);
            int rateCount = cursor.getInt(rateCountColumn);
            int reviewCount = cursor.getInt(reviewCountColumn);
            boolean favorite = cursor.getInt(favoriteColumn) != 0;
            long totalTime = cursor.getLong(totalTimeColumn);
            float totalSize = cursor.getFloat(totalSizeColumn);
            float readingProgress = cursor.getFloat(readingProgressColumn);
            long timeCreated = cursor.getLong(timeCreatedColumn);
            long favoriteChangeTime = cursor.getLong(favoriteChangeTimeColumn);
            Long serieId = cursor.isNull(serieIdColumn) ? null : Long.valueOf(cursor.getLong(serieIdColumn));
            String serieName = cursor.isNull(serieNameColumn) ? null : cursor.getString(serieNameColumn);
            // seriebookId, like the author and reader numeric columns, is read as a primitive. A
            // book without a series or author therefore still gets non-null SerieLocal and
            // AuthorLocal objects holding null strings and zeros.
            long serieBookId = cursor.getLong(serieBookIdColumn);
            SerieLocal serieLocal = new SerieLocal(serieId, serieName, serieBookId);
            long authorId = cursor.getLong(authorIdColumn);
            String authorName = cursor.isNull(authorNameColumn) ? null : cursor.getString(authorNameColumn);
            int authorBooksCount = cursor.getInt(authorBooksCountColumn);
            long authorBookId = cursor.getLong(authorBookIdColumn);
            String authorUrl = cursor.isNull(authorUrlColumn) ? null : cursor.getString(authorUrlColumn);
            long authorCreated = cursor.getLong(authorCreatedColumn);
            // Null when the progress loader found nothing for this book.
            BookProgressLocal progress = progressByBook.get(cursor.getLong(idColumn), null);
            AuthorLocal authorLocal = new AuthorLocal(authorId, authorName, authorBooksCount, authorBookId, authorUrl, authorCreated);
            long readerId = cursor.getLong(readerIdColumn);
            String readerName = cursor.isNull(readerNameColumn) ? null : cursor.getString(readerNameColumn);
            int readerBooksCount = cursor.getInt(readerBooksCountColumn);
            long readerBookId = cursor.getLong(readerBookIdColumn);
            long readerCreated = cursor.getLong(readerCreatedColumn);
            ReaderLocal readerLocal = new ReaderLocal(readerId, readerName, readerBooksCount, readerBookId, readerCreated);
            BookLocal bookLocal = new BookLocal(bookId, title, description, imageUrl, serieLocal, authorLocal, readerLocal, rate, rateCount, reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime);
            // Empty lists replace any missing map entry, so each DTO always holds non-null lists.
            ArrayList<TrackLocal> tracks = tracksByBook.get(cursor.getLong(idColumn), null);
            if (tracks == null) {
                tracks = new ArrayList<>();
            }
            ArrayList<AuthorLocal> authors = authorsByBook.get(cursor.getLong(idColumn), null);
            if (authors == null) {
                authors = new ArrayList<>();
            }
            ArrayList<ReaderLocal> readers = readersByBook.get(cursor.getLong(idColumn), null);
            if (readers == null) {
                readers = new ArrayList<>();
            }
            ArrayList<BookWithCategory> categories = categoriesByBook.get(cursor.getLong(idColumn), null);
            if (categories == null) {
                categories = new ArrayList<>();
            }
            ArrayList<GenreLocal> genres = genresByBook.get(cursor.getLong(idColumn), null);
            if (genres == null) {
                genres = new ArrayList<>();
            }
            ArrayList<BookLocal> recommendedBooks = recommendedByBook.get(cursor.getLong(idColumn), null);
            if (recommendedBooks == null) {
                recommendedBooks = new ArrayList<>();
            }
            BookDTO bookDTO = new BookDTO();
            bookDTO.setBookEntity(bookLocal);
            bookDTO.setTracks(tracks);
            bookDTO.setAuthors(authors);
            bookDTO.setReaders(readers);
            bookDTO.setProgress(progress);
            bookDTO.setCategories(categories);
            bookDTO.setGenres(genres);
            bookDTO.setRecommendedBooks(recommendedBooks);
            result.add(bookDTO);
        }
        // An empty page gives an empty list, not null.
        return result;
    }
}
