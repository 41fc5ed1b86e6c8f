/*
 * Implements bookmark storage on Room: it reads bookmarks together with the book and track rows
 * they point to, and it inserts or deletes bookmark rows. Both list reads follow one pattern. A
 * first cursor pass collects the distinct bookIds, then fillBooks and fillTracks load the related
 * rows with IN queries of at most 999 keys, and a second pass builds one BookmarkDTO per row from
 * the filled maps. Single writes each wrap one statement in their own transaction, and deleteByIds
 * groups its removals in one withTransaction block. The insert adapter and both delete statements
 * are created once and reused on every call.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.AppUtils;

import com.ixdevia.abookpro.local.data.BookmarkDTO;
import com.ixdevia.abookpro.local.data.BookmarkLocal;
import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.TrackLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.collection.LongSparseArray;

public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * The one database that every query, shared statement and transaction in this class runs on;
     * the paging source receives it too.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by insert for each bookmark.
     */
    public final BookmarkInsertAdapter insertAdapter;
    /**
     * Shared statement: each use acquires it and releases it in a finally block, so the compiled
     * DELETE is reused across calls.
     */
    public final BookmarkDeleteAllStatement deleteAllStatement;
    /**
     * Shared statement with a single placeholder for the id, bound on each call before it
     * executes.
     */
    public final BookmarkDeleteByIdStatement deleteByIdStatement;

    /**
     * Creates the adapter and both shared statements against the same database the DAO queries.
     */
    public BookmarkDaoImpl(AbookDatabase abookDatabase) {
        this.database = abookDatabase;
        this.insertAdapter = new BookmarkInsertAdapter(abookDatabase);
        this.deleteAllStatement = new BookmarkDeleteAllStatement(abookDatabase);
        this.deleteByIdStatement = new BookmarkDeleteByIdStatement(abookDatabase);
    }

    /**
     * Loads every bookmark in table order with its book and tracks. CoroutinesRoom.execute gets
     * inTransaction false, so the bookmark read and the two lookups run as separate statements
     * with no transaction around them.
     */
    @Override
    public final Object getAll(Continuation<? super List<BookmarkDTO>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQueryCache = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `BookmarkLocal`.`id` AS `id`, `BookmarkLocal`.`bookId` AS `bookId`, `BookmarkLocal`.`trackUrl` AS `trackUrl`, `BookmarkLocal`.`time` AS `time`, `BookmarkLocal`.`text` AS `text`, `BookmarkLocal`.`trackId` AS `trackId`, `BookmarkLocal`.`isSync` AS `isSync`, `BookmarkLocal`.`createTime` AS `createTime` FROM BookmarkLocal", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                BookmarkDaoImpl bookmarkDaoImpl = BookmarkDaoImpl.this;
                RoomDatabase roomDatabase = bookmarkDaoImpl.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQuery, true, null);
                try {
                    LongSparseArray<BookLocal> books = new LongSparseArray<>();
                    LongSparseArray<ArrayList<TrackLocal>> tracksByBook = new LongSparseArray<>();
                    // First pass: registers each bookmark's bookId as a key in both maps, with a
                    // null book and an empty track list. Bookmarks that share a book collapse to
                    // one key, so five bookmarks on two books give two keys.
                    while (cursor.moveToNext()) {
                        books.put(cursor.getLong(1), null);
                        long bookId = cursor.getLong(1);
                        if (((ArrayList) tracksByBook.get(bookId, null)) == null) {
                            tracksByBook.put(bookId, new ArrayList<>());
                        }
                    }
                    // Rewinds so the second pass starts again at the first row.
                    cursor.moveToPosition(-1);
                    // Both lookups must run after the first pass and before the second, because
                    // the second pass only reads what they put into the maps.
                    bookmarkDaoImpl.fillBooks(books);
                    bookmarkDaoImpl.fillTracks(tracksByBook);
                    // Sized to the row count, since one DTO is made per bookmark row.
                    ArrayList bookmarks = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        long bookId = cursor.getLong(1);
                        String trackUrl = cursor.isNull(2) ? null : cursor.getString(2);
                        long time = cursor.getLong(3);
                        String text = cursor.isNull(4) ? null : cursor.getString(4);
                        long trackId = cursor.getLong(5);
                        // isSync is stored as an integer, and any non-zero value reads as true.
                        boolean isSync = cursor.getInt(6) != 0;
                        long createTime = cursor.getLong(7);
                        BookmarkLocal bookmarkLocal = new BookmarkLocal(id, bookId, trackUrl, time, text, trackId, isSync, createTime);
                        // This is null when fillBooks found no BookLocal row for this bookId,
                        // because the first pass stored null and nothing replaced it.
                        BookLocal bookLocal = (BookLocal) books.get(cursor.getLong(1), null);
                        ArrayList tracks = (ArrayList) tracksByBook.get(cursor.getLong(1), null);
                        // Every bookId received a list in the first pass, so a book without track
                        // rows yields that empty list; the fallback keeps tracks non-null in any
                        // case.
                        if (tracks == null) {
                            tracks = new ArrayList();
                        }
                        BookmarkDTO bookmarkDTO = new BookmarkDTO();
                        bookmarkDTO.setBookmarkEntity(bookmarkLocal);
                        bookmarkDTO.setBook(bookLocal);
                        bookmarkDTO.setTracks(tracks);
                        bookmarks.add(bookmarkDTO);
                    }
                    return bookmarks;
                } finally {
                    cursor.close();
                    // Returns the query to Room's pool; it sits in finally so it also happens on
                    // failure, and the query is not used after this.
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds the paging source on a query ordered by createTime DESC, so the newest bookmarks come
     * first. It passes this DAO, the database and the book, track and bookmark table names along
     * with the query.
     */
    @Override
    public final BookmarkPagingSource pagingSource() {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQueryCache = RoomSQLiteQuery.queryPool;
        return new BookmarkPagingSource(this, RoomSQLiteQuery.acquire("SELECT `BookmarkLocal`.`id` AS `id`, `BookmarkLocal`.`bookId` AS `bookId`, `BookmarkLocal`.`trackUrl` AS `trackUrl`, `BookmarkLocal`.`time` AS `time`, `BookmarkLocal`.`text` AS `text`, `BookmarkLocal`.`trackId` AS `trackId`, `BookmarkLocal`.`isSync` AS `isSync`, `BookmarkLocal`.`createTime` AS `createTime` FROM BookmarkLocal ORDER BY createTime DESC", 0), this.database, "BookLocal", "TrackLocal", "BookmarkLocal");
    }

    /**
     * Returns the same rows as getAll, ordered newest first and read inside one transaction. That
     * way the bookmark query and the book and track lookups all see the same database state;
     * CoroutinesRoom also gets inTransaction true.
     */
    @Override
    public final Object getAllSnapshot(Continuation<? super List<BookmarkDTO>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQueryCache = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `BookmarkLocal`.`id` AS `id`, `BookmarkLocal`.`bookId` AS `bookId`, `BookmarkLocal`.`trackUrl` AS `trackUrl`, `BookmarkLocal`.`time` AS `time`, `BookmarkLocal`.`text` AS `text`, `BookmarkLocal`.`trackId` AS `trackId`, `BookmarkLocal`.`isSync` AS `isSync`, `BookmarkLocal`.`createTime` AS `createTime` FROM BookmarkLocal ORDER BY createTime DESC", 0);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                RoomDatabase roomDatabase = BookmarkDaoImpl.this.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                // The transaction is opened before the cursor, so the rows read here and the
                // lookups that follow share it.
                roomDatabase.beginTransaction();
                try {
                    Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQuery, true, null);
                    try {
                        LongSparseArray<BookLocal> books = new LongSparseArray<>();
                        LongSparseArray<ArrayList<TrackLocal>> tracksByBook = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            books.put(cursor.getLong(1), null);
                            long bookId = cursor.getLong(1);
                            if (((ArrayList) tracksByBook.get(bookId, null)) == null) {
                                tracksByBook.put(bookId, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        BookmarkDaoImpl.this.fillBooks(books);
                        BookmarkDaoImpl.this.fillTracks(tracksByBook);
                        ArrayList bookmarks = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            long bookId = cursor.getLong(1);
                            String trackUrl = cursor.isNull(2) ? null : cursor.getString(2);
                            long time = cursor.getLong(3);
                            String text = cursor.isNull(4) ? null : cursor.getString(4);
                            long trackId = cursor.getLong(5);
                            boolean isSync = cursor.getInt(6) != 0;
                            long createTime = cursor.getLong(7);
                            BookmarkLocal bookmarkLocal = new BookmarkLocal(id, bookId, trackUrl, time, text, trackId, isSync, createTime);
                            BookLocal bookLocal = (BookLocal) books.get(cursor.getLong(1), null);
                            ArrayList tracks = (ArrayList) tracksByBook.get(cursor.getLong(1), null);
                            if (tracks == null) {
                                tracks = new ArrayList();
                            }
                            BookmarkDTO bookmarkDTO = new BookmarkDTO();
                            bookmarkDTO.setBookmarkEntity(bookmarkLocal);
                            bookmarkDTO.setBook(bookLocal);
                            bookmarkDTO.setTracks(tracks);
                            bookmarks.add(bookmarkDTO);
                        }
                        // Marks success before returning; endTransaction in the outer finally then
                        // commits, and without this mark it would roll back.
                        roomDatabase.setTransactionSuccessful();
                        return bookmarks;
                    } finally {
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    // Runs after the cursor is closed and the query released, and it ends the
                    // transaction even when reading throws.
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Works in place and returns nothing: it replaces each null value in books with the BookLocal
     * whose id equals the key. Keys with no matching row keep null, so callers must put the
     * bookIds in as keys beforehand.
     */
    public final void fillBooks(LongSparseArray<BookLocal> books) {
        if (books.isEmpty()) {
            return;
        }
        int size = books.size();
        // Declared outside the row loop and reset after each row, so a series name read for one
        // book never carries over to a later book whose name column is NULL.
        String serieName = null;
        // SQLite accepts at most 999 bound arguments, so larger key sets are loaded in batches
        if (size > 999) {
            // Example: 2,500 keys make batches of 999, 999 and 502. Each full batch recurses and
            // takes the query path below, because 999 is not over the limit, and the remainder is
            // handled after the loop.
            LongSparseArray<BookLocal> batch = new LongSparseArray<>(999);
            int count = books.size();
            int index = 0;
            int batchSize = 0;
            while (index < count) {
                batch.put(books.keyAt(index), null);
                index++;
                batchSize++;
                if (batchSize == 999) {
                    fillBooks(batch);
                    // batch is a separate map, so its filled BookLocal values are copied back into
                    // books by key before a fresh batch starts.
                    books.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                fillBooks(batch);
                books.putAll(batch);
                return;
            }
            return;
        }
        // Selects every BookLocal column, including the flattened serie, author and reader
        // columns, in the order the row loop reads them by position.
        StringBuilder builder = new StringBuilder("SELECT `id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`reviewCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`authorurl`,`authorcreated`,`readerid`,`readername`,`readerbooksCount`,`readerbookId`,`readercreated` FROM `BookLocal` WHERE `id` IN (");
        int placeholderCount = books.size();
        // Appends one comma-separated ? per key, so three keys give (?,?,?).
        androidx.room.util.StringUtil.appendPlaceholders(builder, placeholderCount);
        builder.append(")");
        String sql = builder.toString();
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQueryCache = RoomSQLiteQuery.queryPool;
        // The argument count equals the number of keys, and binding starts at 1 because SQLite
        // arguments are numbered from 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, placeholderCount + 0);
        int argIndex = 1;
        for (int i = 0; i < books.size(); i++) {
            query.bindLong(argIndex, books.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // The key column is found by name, while the field reads below use fixed positions 0
            // to 26 that match the SELECT list. If the lookup returns -1, the method stops and
            // every value stays null.
            int keyColumn = AppUtils.findColumnIndex(cursor, "id");
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                // Only rows whose id is one of the requested keys are admitted. Other rows are skipped.
                if (books.containsKey(key)) {
                    long id = cursor.getLong(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    String description = cursor.isNull(2) ? null : cursor.getString(2);
                    String imageUrl = cursor.isNull(3) ? null : cursor.getString(3);
                    double rate = cursor.getDouble(4);
                    int rateCount = cursor.getInt(5);
                    int reviewCount = cursor.getInt(6);
                    boolean favorite = cursor.getInt(7) != 0;
                    long totalTime = cursor.getLong(8);
                    float totalSize = cursor.getFloat(9);
                    float readingProgress = cursor.getFloat(10);
                    long timeCreated = cursor.getLong(11);
                    long favoriteChangeTime = cursor.getLong(12);
                    Long serieId = cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13));
                    if (!cursor.isNull(14)) {
                        serieName = cursor.getString(14);
                    }
                    // A SerieLocal is built for every book, even when serieid is NULL, so each
                    // loaded book always carries a serie object.
                    SerieLocal serieLocal = new SerieLocal(serieId, serieName, cursor.getLong(15));
                    long authorId = cursor.getLong(16);
                    String authorName = cursor.isNull(17) ? null : cursor.getString(17);
                    int authorBooksCount = cursor.getInt(18);
                    long authorBookId = cursor.getLong(19);
                    String authorUrl = cursor.isNull(20) ? null : cursor.getString(20);
                    long authorCreated = cursor.getLong(21);
                    AuthorLocal authorLocal = new AuthorLocal(authorId, authorName, authorBooksCount, authorBookId, authorUrl, authorCreated);
                    long readerId = cursor.getLong(22);
                    String readerName = cursor.isNull(23) ? null : cursor.getString(23);
                    int readerBooksCount = cursor.getInt(24);
                    long readerBookId = cursor.getLong(25);
                    long readerCreated = cursor.getLong(26);
                    ReaderLocal readerLocal = new ReaderLocal(readerId, readerName, readerBooksCount, readerBookId, readerCreated);
                    // Overwrites the null placeholder for this key with the assembled book.
                    books.put(key, new BookLocal(id, title, description, imageUrl, serieLocal, authorLocal, readerLocal, rate, rateCount, reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime));
                }
                serieName = null;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends TrackLocal rows to the list stored under their bookId, filling the lists in place.
     * Callers must put a list for each key beforehand, and a bookId without track rows keeps its
     * empty list.
     */
    public final void fillTracks(LongSparseArray<ArrayList<TrackLocal>> tracksByBook) {
        if (tracksByBook.isEmpty()) {
            return;
        }
        // SQLite accepts at most 999 bound arguments, so larger key sets are loaded in batches
        if (tracksByBook.size() > 999) {
            LongSparseArray<ArrayList<TrackLocal>> batch = new LongSparseArray<>(999);
            int count = tracksByBook.size();
            int index = 0;
            int batchSize = 0;
            while (index < count) {
                // The batch holds the same list objects as tracksByBook, so tracks added through
                // the batch already land in the caller's lists. For that reason no copy-back is
                // needed here, unlike in fillBooks.
                batch.put(tracksByBook.keyAt(index), tracksByBook.valueAt(index));
                index++;
                batchSize++;
                if (batchSize == 999) {
                    fillTracks(batch);
                    LongSparseArray<ArrayList<TrackLocal>> nextBatch = new LongSparseArray<>(999);
                    batch = nextBatch;
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                fillTracks(batch);
                return;
            }
            return;
        }
        // The columns are read by position below, in the order id, name, bookId, time and url.
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`bookId`,`time`,`url` FROM `TrackLocal` WHERE `bookId` IN (");
        int placeholderCount = tracksByBook.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, placeholderCount);
        builder.append(")");
        String sql = builder.toString();
        TreeMap<Integer, RoomSQLiteQuery> roomSQLiteQueryCache = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, placeholderCount + 0);
        int argIndex = 1;
        for (int i = 0; i < tracksByBook.size(); i++) {
            query.bindLong(argIndex, tracksByBook.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // Rows are matched to lists through the bookId column found by name; if the lookup
            // returns -1, no list is filled.
            int keyColumn = AppUtils.findColumnIndex(cursor, "bookId");
            if (keyColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A row whose bookId has no list in the map is skipped.
                ArrayList tracks = (ArrayList) tracksByBook.get(cursor.getLong(keyColumn), null);
                if (tracks != null) {
                    long id = cursor.getLong(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    long bookId = cursor.getLong(2);
                    long time = cursor.getLong(3);
                    tracks.add(new TrackLocal(id, name, bookId, time, cursor.isNull(4) ? null : cursor.getString(4)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes all bookmark rows in one transaction. The shared statement is acquired before
     * beginTransaction and released after endTransaction, so it is handed back even when the
     * delete throws.
     */
    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                BookmarkDaoImpl bookmarkDaoImpl = BookmarkDaoImpl.this;
                BookmarkDeleteAllStatement bookmarkDeleteAllStatement = bookmarkDaoImpl.deleteAllStatement;
                SupportSQLiteStatement statement = bookmarkDeleteAllStatement.acquire();
                RoomDatabase roomDatabase = bookmarkDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    bookmarkDeleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs the adapter insert between beginTransaction and endTransaction; if the insert throws,
     * setTransactionSuccessful is skipped and the transaction rolls back.
     */
    @Override
    public final Object insert(final BookmarkLocal bookmarkLocal, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                BookmarkDaoImpl bookmarkDaoImpl = BookmarkDaoImpl.this;
                RoomDatabase roomDatabase = bookmarkDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    bookmarkDaoImpl.insertAdapter.insert(bookmarkLocal);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object remove(List<Long> ids, Continuation<? super Unit> continuation) {
        // Delegates to the body in BookmarkDao.DefaultImpls, passing this DAO as the receiver.
        return BookmarkDao.DefaultImpls.remove(this, ids, continuation);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        // Hands the whole list to BookmarkInsertAllCallable, which runs with inTransaction true.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new BookmarkInsertAllCallable(this, arrayList), continuation);
    }

    @Override
    public final Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                BookmarkDaoImpl bookmarkDaoImpl = BookmarkDaoImpl.this;
                BookmarkDeleteByIdStatement bookmarkDeleteByIdStatement = bookmarkDaoImpl.deleteByIdStatement;
                SupportSQLiteStatement statement = bookmarkDeleteByIdStatement.acquire();
                // Binds the id to the statement's single placeholder before the transaction
                // starts.
                statement.bindLong(1, id);
                RoomDatabase roomDatabase = bookmarkDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    bookmarkDeleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Every id goes through BookmarkDao.DefaultImpls.remove inside one withTransaction block, so the
     * removal commits or rolls back as a whole.
     */
    @Override
    public final Object deleteByIds(List<Long> list, Continuation<? super Unit> continuation) {
        // withTransaction invokes the Function1 with the continuation it runs under.
        return RoomDatabaseKt.withTransaction(this.database, new DeleteBookmarksTransaction(this, list), continuation);
    }
}
