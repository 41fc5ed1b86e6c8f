/*
 * Loads one book with all its related data from a prepared Room query and returns it as a BookDTO,
 * or null when the query matches no row. call makes two passes over the cursor. The first
 * registers each book id as a key in seven per-relation maps, and the BookDaoImpl loaders then
 * fill those maps in bulk. The second reads the first row's columns into a BookLocal and attaches
 * the loaded relations. The cursor is closed and the statement released when call finishes.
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

public final class BookDetailCallable implements Callable<BookDTO> {
    /**
     * Supplies both the database the query runs on and the loaders for tracks, authors, readers,
     * progress, categories, genres and similar books.
     */
    public final BookDaoImpl bookDao;
    /**
     * Query whose arguments are bound by whoever builds this callable; call both runs it and
     * releases it.
     */
    public final RoomSQLiteQuery statement;

    public BookDetailCallable(BookDaoImpl bookRelationCollector, RoomSQLiteQuery statement) {
        this.bookDao = bookRelationCollector;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final BookDTO call() {
        BookDaoImpl bookRelationCollector = this.bookDao;
        // Passing true lets Room copy the result rows into memory before returning the cursor;
        // null attaches no cancellation signal.
        Cursor query = androidx.room.util.DBUtil.query(bookRelationCollector.database, this.statement, true, null);
        try {
            // Each lookup throws IllegalArgumentException when the column is missing, so a query
            // that does not select all of these columns fails before any row is read.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int titleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
            int descriptionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int imageUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
            int rateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rate");
            int rateCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rateCount");
            int reviewCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "reviewCount");
            int favoriteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int totalTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "totalTime");
            int totalSizeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "totalSize");
            int readingProgressColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "readingProgress");
            int timeCreatedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "timeCreated");
            int favoriteChangeTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favoriteChangeTime");
            // The series, author and reader columns carry a prefix, such as serieid or authorname,
            // because those objects are flattened into the same BookLocal row.
            int serieIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "serieid");
            int serieNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "seriename");
            int serieBookIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "seriebookId");
            int authorIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "authorid");
            int authorNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "authorname");
            int authorBooksCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "authorbooksCount");
            int authorBookIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "authorbookId");
            int authorUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "authorurl");
            int authorCreatedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "authorcreated");
            int readerIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "readerid");
            int readerNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "readername");
            int readerBooksCountColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "readerbooksCount");
            int readerBookIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "readerbookId");
            int readerCreatedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "readercreated");
            // One map per relation, keyed by book id; each list map starts with an empty list per
            // id, so the loaders only append matching rows.
            LongSparseArray<ArrayList<TrackLocal>> tracksByBook = new LongSparseArray<>();
            LongSparseArray<ArrayList<AuthorLocal>> authorsByBook = new LongSparseArray<>();
            LongSparseArray<ArrayList<ReaderLocal>> readersByBook = new LongSparseArray<>();
            LongSparseArray<BookProgressLocal> progressByBook = new LongSparseArray<>();
            LongSparseArray<ArrayList<BookWithCategory>> categoriesByBook = new LongSparseArray<>();
            LongSparseArray<ArrayList<GenreLocal>> genresByBook = new LongSparseArray<>();
            LongSparseArray<ArrayList<BookLocal>> recommendedByBook = new LongSparseArray<>();
            // Register every book id first so the relations can be loaded in bulk
            while (query.moveToNext()) {
                long tracksKey = query.getLong(idColumn);
                // The null check keeps the first list when an id appears on more than one row, so
                // repeated rows share one list.
                if (tracksByBook.get(tracksKey, null) == null) {
                    tracksByBook.put(tracksKey, new ArrayList<>());
                }
                long authorsKey = query.getLong(idColumn);
                if (authorsByBook.get(authorsKey, null) == null) {
                    authorsByBook.put(authorsKey, new ArrayList<>());
                }
                long readersKey = query.getLong(idColumn);
                if (readersByBook.get(readersKey, null) == null) {
                    readersByBook.put(readersKey, new ArrayList<>());
                }
                // Progress is one object per book rather than a list, so the id is registered with
                // a null value that the progress loader replaces when it finds a row.
                progressByBook.put(query.getLong(idColumn), null);
                long categoriesKey = query.getLong(idColumn);
                if (categoriesByBook.get(categoriesKey, null) == null) {
                    categoriesByBook.put(categoriesKey, new ArrayList<>());
                }
                long genresKey = query.getLong(idColumn);
                if (genresByBook.get(genresKey, null) == null) {
                    genresByBook.put(genresKey, new ArrayList<>());
                }
                long recommendedKey = query.getLong(idColumn);
                if (recommendedByBook.get(recommendedKey, null) == null) {
                    recommendedByBook.put(recommendedKey, new ArrayList<>());
                }
            }
            // The scan loop leaves the cursor after the last row; this moves it back before the
            // first row ahead of the second pass.
            query.moveToPosition(-1);
            // Each loader reads the keys of the map it receives and fills the values in place; all
            // of them run before any DTO is built, so the lookups below see loaded data.
            bookRelationCollector.loadTracks(tracksByBook);
            bookRelationCollector.loadAuthors(authorsByBook);
            bookRelationCollector.loadReaders(readersByBook);
            bookRelationCollector.loadProgress(progressByBook);
            bookRelationCollector.loadBookCategories(categoriesByBook);
            bookRelationCollector.loadGenres(genresByBook);
            bookRelationCollector.loadSimilarBooks(recommendedByBook);
            BookDTO bookDTO = null;
            // Only the first row becomes a result; when the query returns no rows, bookDTO stays
            // null and null is returned.
            if (query.moveToFirst()) {
                long bookId = query.getLong(idColumn);
                String title = query.isNull(titleColumn) ? null : query.getString(titleColumn);
                String description = query.isNull(descriptionColumn) ? null : query.getString(descriptionColumn);
                String imageUrl = query.isNull(imageUrlColumn) ? null : query.getString(imageUrlColumn);
                // Numeric columns are read without an isNull check, so a NULL there comes back as
                // 0, 0.0 or false through the Android cursor.
                double rate = query.getDouble(rateColumn);
                int rateCount = query.getInt(rateCountColumn);
                int reviewCount = query.getInt(reviewCountColumn);
                boolean favorite = query.getInt(favoriteColumn) != 0;
                long totalTime = query.getLong(totalTimeColumn);
                float totalSize = query.getFloat(totalSizeColumn);
                float readingProgress = query.getFloat(readingProgressColumn);
                long timeCreated = query.getLong(timeCreatedColumn);
                long favoriteChangeTime = query.getLong(favoriteChangeTimeColumn);
                // serieid is read as a nullable Long but seriebookId is not, so a row with no
                // series still yields a SerieLocal with null id and name and bookId 0.
                Long serieId = query.isNull(serieIdColumn) ? null : Long.valueOf(query.getLong(serieIdColumn));
                String serieName = query.isNull(serieNameColumn) ? null : query.getString(serieNameColumn);
                long serieBookId = query.getLong(serieBookIdColumn);
                SerieLocal serieLocal = new SerieLocal(serieId, serieName, serieBookId);
                long authorId = query.getLong(authorIdColumn);
                String authorName = query.isNull(authorNameColumn) ? null : query.getString(authorNameColumn);
                int authorBooksCount = query.getInt(authorBooksCountColumn);
                long authorBookId = query.getLong(authorBookIdColumn);
                String authorUrl = query.isNull(authorUrlColumn) ? null : query.getString(authorUrlColumn);
                long authorCreated = query.getLong(authorCreatedColumn);
                // Null when the progress loader found no row for this book.
                BookProgressLocal progress = progressByBook.get(query.getLong(idColumn), null);
                // AuthorLocal, and the ReaderLocal below, are likewise always created, even when
                // their columns are NULL, with 0 in each numeric field.
                AuthorLocal authorLocal = new AuthorLocal(authorId, authorName, authorBooksCount, authorBookId, authorUrl, authorCreated);
                long readerId = query.getLong(readerIdColumn);
                String readerName = query.isNull(readerNameColumn) ? null : query.getString(readerNameColumn);
                int readerBooksCount = query.getInt(readerBooksCountColumn);
                long readerBookId = query.getLong(readerBookIdColumn);
                long readerCreated = query.getLong(readerCreatedColumn);
                BookLocal bookLocal = new BookLocal(bookId, title, description, imageUrl, serieLocal, authorLocal, new ReaderLocal(readerId, readerName, readerBooksCount, readerBookId, readerCreated), rate, rateCount, reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime);
                // Each relation list falls back to a new empty list, so the DTO never receives
                // null for a list.
                ArrayList<TrackLocal> tracks = tracksByBook.get(query.getLong(idColumn), null);
                if (tracks == null) {
                    tracks = new ArrayList<>();
                }
                ArrayList<AuthorLocal> authors = authorsByBook.get(query.getLong(idColumn), null);
                if (authors == null) {
                    authors = new ArrayList<>();
                }
                ArrayList<ReaderLocal> readers = readersByBook.get(query.getLong(idColumn), null);
                if (readers == null) {
                    readers = new ArrayList<>();
                }
                ArrayList<BookWithCategory> categories = categoriesByBook.get(query.getLong(idColumn), null);
                if (categories == null) {
                    categories = new ArrayList<>();
                }
                ArrayList<GenreLocal> genres = genresByBook.get(query.getLong(idColumn), null);
                if (genres == null) {
                    genres = new ArrayList<>();
                }
                ArrayList<BookLocal> recommendedBooks = recommendedByBook.get(query.getLong(idColumn), null);
                if (recommendedBooks == null) {
                    recommendedBooks = new ArrayList<>();
                }
                BookDTO result = new BookDTO();
                result.setBookEntity(bookLocal);
                result.setTracks(tracks);
                result.setAuthors(authors);
                result.setReaders(readers);
                result.setProgress(progress);
                result.setCategories(categories);
                result.setGenres(genres);
                result.setRecommendedBooks(recommendedBooks);
                bookDTO = result;
            }
            return bookDTO;
        } finally {
            // Closing the cursor and releasing the statement run even when reading throws, for
            // example on a missing column.
            query.close();
            this.statement.release();
        }
    }
}
