/*
 * Builds BookDTO results for one page of a Room limit/offset book query, attaching to each book
 * its tracks, authors, readers, reading progress, categories, genres and recommended books.
 * convertRows walks the page cursor twice. First it collects every row id as a key in seven
 * LongSparseArray maps, one per relation, and passes each map to a load method on the dao. Then it
 * rewinds and, row by row, builds a BookLocal from the columns and looks up that id in each map.
 * All maps live only for one call, so nothing carries over between pages.
 */
package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import androidx.collection.LongSparseArray;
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

import java.util.ArrayList;

/**
 * Room limit/offset paging source for book rows; the caller chooses the query, the database and
 * the tables whose changes invalidate it.
 */
public final class BookPagingSourceAlt extends LimitOffsetPagingSource<BookDTO> {
    /**
     * Source of the relation loaders that run between the two cursor passes.
     */
    public final BookDaoImpl dao;

    public BookPagingSourceAlt(BookDaoImpl dao, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
        // The base class adds the limit and offset for each page and watches the named tables,
        // invalidating the source when one of them changes.
        super(query, database, tables);
        this.dao = dao;
    }

    @Override
    public final ArrayList<BookDTO> convertRows(Cursor cursor) {
        // From here on the method works only on the cursor returned by PagingRows.copy, and the
        // rewind before the second pass targets that cursor.
        cursor = PagingRows.copy(cursor);
        // Indexes are resolved by column name once, ahead of both passes, so the query must expose
        // all of these names, including the prefixed series, author and reader ones.
        int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
        int titleIndex = AppUtils.getColumnIndexOrThrow(cursor, "title");
        int descriptionIndex = AppUtils.getColumnIndexOrThrow(cursor, "description");
        int imageUrlIndex = AppUtils.getColumnIndexOrThrow(cursor, "imageUrl");
        int rateIndex = AppUtils.getColumnIndexOrThrow(cursor, "rate");
        int rateCountIndex = AppUtils.getColumnIndexOrThrow(cursor, "rateCount");
        int reviewCountIndex = AppUtils.getColumnIndexOrThrow(cursor, "reviewCount");
        int favoriteIndex = AppUtils.getColumnIndexOrThrow(cursor, "favorite");
        int totalTimeIndex = AppUtils.getColumnIndexOrThrow(cursor, "totalTime");
        int totalSizeIndex = AppUtils.getColumnIndexOrThrow(cursor, "totalSize");
        int readingProgressIndex = AppUtils.getColumnIndexOrThrow(cursor, "readingProgress");
        int timeCreatedIndex = AppUtils.getColumnIndexOrThrow(cursor, "timeCreated");
        int favoriteChangeTimeIndex = AppUtils.getColumnIndexOrThrow(cursor, "favoriteChangeTime");
        int serieIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "serieid");
        int serieNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "seriename");
        int serieBookIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "seriebookId");
        int authorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "authorid");
        int authorNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "authorname");
        int authorBooksCountIndex = AppUtils.getColumnIndexOrThrow(cursor, "authorbooksCount");
        int authorBookIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "authorbookId");
        int authorUrlIndex = AppUtils.getColumnIndexOrThrow(cursor, "authorurl");
        int authorCreatedIndex = AppUtils.getColumnIndexOrThrow(cursor, "authorcreated");
        int readerIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "readerid");
        int readerNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "readername");
        int readerBooksCountIndex = AppUtils.getColumnIndexOrThrow(cursor, "readerbooksCount");
        int readerBookIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "readerbookId");
        int readerCreatedIndex = AppUtils.getColumnIndexOrThrow(cursor, "readercreated");
        // Per-relation maps keyed by book id; the value left under an id after loading becomes
        // that book's relation on its DTO.
        LongSparseArray<ArrayList<TrackLocal>> tracksByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<AuthorLocal>> authorsByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<ReaderLocal>> readersByBook = new LongSparseArray<>();
        LongSparseArray<BookProgressLocal> progressByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<BookWithCategory>> categoriesByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<GenreLocal>> genresByBook = new LongSparseArray<>();
        LongSparseArray<ArrayList<BookLocal>> recommendedByBook = new LongSparseArray<>();

        // First pass: register every book id so each relation is loaded in one batch
        while(cursor.moveToNext()) {
            // Only the first row with a given id creates a list: with ids 3, 5, 3 each map holds
            // keys 3 and 5, and both rows for 3 later share one list.
            long trackKey = cursor.getLong(idIndex);
            ArrayList<TrackLocal> existingTracks = tracksByBook.get(trackKey, null);
            if (existingTracks == null) {
                tracksByBook.put(trackKey, new ArrayList<>());
            }

            // Every relation re-reads the same id column, so after this loop all seven maps hold
            // an identical set of keys.
            long authorKey = cursor.getLong(idIndex);
            ArrayList<AuthorLocal> existingAuthors = authorsByBook.get(authorKey, null);
            if (existingAuthors == null) {
                authorsByBook.put(authorKey, new ArrayList<>());
            }

            long readerKey = cursor.getLong(idIndex);
            ArrayList<ReaderLocal> existingReaders = readersByBook.get(readerKey, null);
            if (existingReaders == null) {
                readersByBook.put(readerKey, new ArrayList<>());
            }

            long progressKey = cursor.getLong(idIndex);
            // Progress holds a single object per book, so the id is registered with a null value
            // rather than an empty list; repeating an id rewrites that null.
            progressByBook.put(progressKey, null);
            long categoryKey = cursor.getLong(idIndex);
            ArrayList<BookWithCategory> existingCategories = categoriesByBook.get(categoryKey, null);
            if (existingCategories == null) {
                categoriesByBook.put(categoryKey, new ArrayList<>());
            }

            long genreKey = cursor.getLong(idIndex);
            ArrayList<GenreLocal> existingGenres = genresByBook.get(genreKey, null);
            if (existingGenres == null) {
                genresByBook.put(genreKey, new ArrayList<>());
            }

            long recommendedKey = cursor.getLong(idIndex);
            ArrayList<BookLocal> existingRecommended = recommendedByBook.get(recommendedKey, null);
            if (existingRecommended == null) {
                recommendedByBook.put(recommendedKey, new ArrayList<>());
            }
        }

        // Rewinds to position -1 so the next moveToNext lands on row 0; skipping it leaves the
        // cursor past the end and the result empty.
        cursor.moveToPosition(-1);
        // The loaders run only after every id of the page is keyed, and the second pass reads
        // whatever they leave in the maps.
        this.dao.loadTracks(tracksByBook);
        this.dao.loadAuthors(authorsByBook);
        this.dao.loadReaders(readersByBook);
        this.dao.loadProgress(progressByBook);
        this.dao.loadBookCategories(categoriesByBook);
        this.dao.loadGenres(genresByBook);
        this.dao.loadSimilarBooks(recommendedByBook);
        // Initial capacity equals the row count, since every row, duplicates too, yields one DTO.
        ArrayList<BookDTO> list = new ArrayList<BookDTO>(cursor.getCount());

        while(cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String title;
            // isNull guards keep SQL NULL text as a Java null for the title, description, image
            // URL, author URL and the series, author and reader names.
            if (cursor.isNull(titleIndex)) {
                title = null;
            } else {
                title = cursor.getString(titleIndex);
            }

            String description;
            if (cursor.isNull(descriptionIndex)) {
                description = null;
            } else {
                description = cursor.getString(descriptionIndex);
            }

            String imageUrl;
            if (cursor.isNull(imageUrlIndex)) {
                imageUrl = null;
            } else {
                imageUrl = cursor.getString(imageUrlIndex);
            }

            // Rate, counts, times and sizes go straight into primitives without an isNull check.
            double rate = cursor.getDouble(rateIndex);
            int rateCount = cursor.getInt(rateCountIndex);
            int reviewCount = cursor.getInt(reviewCountIndex);
            int favoriteValue = cursor.getInt(favoriteIndex);
            boolean favorite;
            // The stored integer is treated as a flag: 0 is false and any other value, such as 1
            // or -1, is true.
            if (favoriteValue != 0) {
                favorite = true;
            } else {
                favorite = false;
            }

            long totalTime = cursor.getLong(totalTimeIndex);
            float totalSize = cursor.getFloat(totalSizeIndex);
            float readingProgress = cursor.getFloat(readingProgressIndex);
            long timeCreated = cursor.getLong(timeCreatedIndex);
            long favoriteChangeTime = cursor.getLong(favoriteChangeTimeIndex);
            // Boxed Long so a missing series id can stay null; serieBookId just below is a
            // primitive long.
            Long serieId;
            if (cursor.isNull(serieIdIndex)) {
                serieId = null;
            } else {
                serieId = cursor.getLong(serieIdIndex);
            }

            String serieName;
            if (cursor.isNull(serieNameIndex)) {
                serieName = null;
            } else {
                serieName = cursor.getString(serieNameIndex);
            }

            long serieBookId = cursor.getLong(serieBookIdIndex);
            String authorName;
            if (cursor.isNull(authorNameIndex)) {
                authorName = null;
            } else {
                authorName = cursor.getString(authorNameIndex);
            }

            int authorBooksCount = cursor.getInt(authorBooksCountIndex);
            long authorBookId = cursor.getLong(authorBookIdIndex);
            String authorUrl;
            if (cursor.isNull(authorUrlIndex)) {
                authorUrl = null;
            } else {
                authorUrl = cursor.getString(authorUrlIndex);
            }

            long authorCreated = cursor.getLong(authorCreatedIndex);
            long authorId = cursor.getLong(authorIdIndex);
            String readerName;
            if (cursor.isNull(readerNameIndex)) {
                readerName = null;
            } else {
                readerName = cursor.getString(readerNameIndex);
            }

            int readerBooksCount = cursor.getInt(readerBooksCountIndex);
            long readerBookId = cursor.getLong(readerBookIdIndex);
            long readerCreated = cursor.getLong(readerCreatedIndex);
            // Series, author and reader are nested objects built from this row's prefixed columns,
            // and the reader id is read directly inside the constructor call.
            BookLocal book = new BookLocal(id, title, description, imageUrl, new SerieLocal(serieId, serieName, serieBookId), new AuthorLocal(authorId, authorName, authorBooksCount, authorBookId, authorUrl, authorCreated), new ReaderLocal(cursor.getLong(readerIdIndex), readerName, readerBooksCount, readerBookId, readerCreated), rate, rateCount, reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime);
            // A null entry for this id is replaced by a fresh empty list, so tracks on the DTO are
            // never null.
            ArrayList<TrackLocal> storedTracks = tracksByBook.get(cursor.getLong(idIndex), null);
            ArrayList<TrackLocal> tracks = storedTracks;
            if (storedTracks == null) {
                tracks = new ArrayList<TrackLocal>();
            }

            ArrayList<AuthorLocal> storedAuthors = authorsByBook.get(cursor.getLong(idIndex), null);
            ArrayList<AuthorLocal> authors = storedAuthors;
            if (storedAuthors == null) {
                authors = new ArrayList<AuthorLocal>();
            }

            ArrayList<ReaderLocal> storedReaders = readersByBook.get(cursor.getLong(idIndex), null);
            ArrayList<ReaderLocal> readers = storedReaders;
            if (storedReaders == null) {
                readers = new ArrayList<ReaderLocal>();
            }

            // No fallback for progress: the DTO gets null when nothing was stored under this id.
            BookProgressLocal progress = progressByBook.get(cursor.getLong(idIndex), null);
            // Categories reuse the lookup result directly and fall back to an empty list the same
            // way as the others.
            ArrayList<BookWithCategory> categories = categoriesByBook.get(cursor.getLong(idIndex), null);
            if (categories == null) {
                categories = new ArrayList<BookWithCategory>();
            }

            ArrayList<GenreLocal> storedGenres = genresByBook.get(cursor.getLong(idIndex), null);
            ArrayList<GenreLocal> genres = storedGenres;
            if (storedGenres == null) {
                genres = new ArrayList<GenreLocal>();
            }

            ArrayList<BookLocal> storedRecommended = recommendedByBook.get(cursor.getLong(idIndex), null);
            ArrayList<BookLocal> recommended = storedRecommended;
            if (storedRecommended == null) {
                recommended = new ArrayList<BookLocal>();
            }

            // Only progress can be null among the relations set here; the six list relations
            // always hold a list.
            BookDTO dto = new BookDTO();
            dto.setBookEntity(book);
            dto.setTracks(tracks);
            dto.setAuthors(authors);
            dto.setReaders(readers);
            dto.setProgress(progress);
            dto.setCategories(categories);
            dto.setGenres(genres);
            dto.setRecommendedBooks(recommended);
            list.add(dto);
        }

        // One DTO per row, in cursor order.
        return list;
    }
}
