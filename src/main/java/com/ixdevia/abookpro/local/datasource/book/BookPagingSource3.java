/*
 * Converts each page of book rows from a Room limit/offset query into BookDTO objects that bundle
 * the book with its tracks, authors, readers, progress, categories, genres and recommended books.
 * convertRows reads the page twice. The first pass registers every row's id as a key in seven
 * LongSparseArray maps, one per relation, and then hands each map to a dao load method. The cursor
 * is then rewound, and the second pass builds a BookLocal from each row's columns and attaches
 * whatever the maps hold for that id. The maps are local to one call, so pages share no state.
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
 * Paging source whose query, database and watched tables all come from the caller; only the
 * row-to-DTO conversion is defined here.
 */
public final class BookPagingSource3 extends LimitOffsetPagingSource<BookDTO> {
   /**
    * Provides the relation loaders that convertRows calls between its two passes.
    */
   public final BookDaoImpl dao;

   public BookPagingSource3(BookDaoImpl dao, RoomSQLiteQuery query, RoomDatabase database, String... tables) {
      // The Room base class reruns the query for each page with a limit and offset, and it
      // invalidates the source when any of the named tables changes.
      super(query, database, tables);
      this.dao = dao;
   }

   @Override
   public final ArrayList<BookDTO> convertRows(Cursor cursor) {
      // All later reads, including the rewind before the second pass, use the cursor returned by
      // PagingRows.copy rather than the argument.
      cursor = PagingRows.copy(cursor);
      // Each index is looked up once by name before any row is read and is reused in both passes,
      // so the query has to return every one of these names, including prefixed ones like serieid,
      // authorname and readerid.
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
      // One map per relation, keyed by book id; whatever ends up under an id becomes that book's
      // relation in its DTO.
      LongSparseArray<ArrayList<TrackLocal>> tracksByBook = new LongSparseArray<>();
      LongSparseArray<ArrayList<AuthorLocal>> authorsByBook = new LongSparseArray<>();
      LongSparseArray<ArrayList<ReaderLocal>> readersByBook = new LongSparseArray<>();
      LongSparseArray<BookProgressLocal> progressByBook = new LongSparseArray<>();
      LongSparseArray<ArrayList<BookWithCategory>> categoriesByBook = new LongSparseArray<>();
      LongSparseArray<ArrayList<GenreLocal>> genresByBook = new LongSparseArray<>();
      LongSparseArray<ArrayList<BookLocal>> recommendedByBook = new LongSparseArray<>();

      // First pass: register every book id so each relation is loaded in one batch
      while(cursor.moveToNext()) {
         // A duplicate id keeps its first list: for ids 7, 7, 9 each map ends with two keys, and
         // both rows for 7 later get the same list object.
         long trackKey = cursor.getLong(idIndex);
         ArrayList<TrackLocal> existingTracks = tracksByBook.get(trackKey, null);
         if (existingTracks == null) {
            tracksByBook.put(trackKey, new ArrayList<>());
         }

         // The same id column is read again for each relation, so all seven maps end up with the
         // same set of keys.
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
         // Progress is one value per book, not a list, so the key is registered with a null
         // placeholder; a duplicate id just writes null again.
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

      // Moves back to before the first row; without this the cursor sits past the last row and the
      // second loop would add nothing.
      cursor.moveToPosition(-1);
      // Each loader receives the map fully keyed for this page, and the second pass uses whatever
      // these calls leave under each id.
      this.dao.loadTracks(tracksByBook);
      this.dao.loadAuthors(authorsByBook);
      this.dao.loadReaders(readersByBook);
      this.dao.loadProgress(progressByBook);
      this.dao.loadBookCategories(categoriesByBook);
      this.dao.loadGenres(genresByBook);
      this.dao.loadSimilarBooks(recommendedByBook);
      // Sized to the row count because one DTO is added per row, duplicate ids included.
      ArrayList<BookDTO> list = new ArrayList<BookDTO>(cursor.getCount());

      while(cursor.moveToNext()) {
         long id = cursor.getLong(idIndex);
         String title;
         // Text columns are checked with isNull so that a SQL NULL maps to a Java null.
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

         // Numeric columns are read straight into primitives with no null check.
         double rate = cursor.getDouble(rateIndex);
         int rateCount = cursor.getInt(rateCountIndex);
         int reviewCount = cursor.getInt(reviewCountIndex);
         int favoriteValue = cursor.getInt(favoriteIndex);
         boolean favorite;
         // Any non-zero stored value means favorite: 1 or 2 gives true, and only 0 gives false.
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
         // Boxed so that an absent series id stays null, unlike serieBookId, which is read as a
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
         // The nested series, author and reader objects are built from this same row's prefixed
         // columns; the reader id is read inline in the call.
         BookLocal book = new BookLocal(id, title, description, imageUrl, new SerieLocal(serieId, serieName, serieBookId), new AuthorLocal(authorId, authorName, authorBooksCount, authorBookId, authorUrl, authorCreated), new ReaderLocal(cursor.getLong(readerIdIndex), readerName, readerBooksCount, readerBookId, readerCreated), rate, rateCount, reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime);
         // Looks up the list by the row's id; a null entry is swapped for a new empty list, so the
         // DTO always receives a list of tracks.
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

         // Progress gets no fallback and stays null unless the loader stored a value under this
         // id.
         BookProgressLocal progress = progressByBook.get(cursor.getLong(idIndex), null);
         // Categories take the same empty-list fallback as the other list relations.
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

         // Every relation set below is non-null except progress, which may be null.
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

      // DTOs are in cursor order, one per row.
      return list;
   }
}
