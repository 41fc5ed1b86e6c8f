/*
 * Stores and reads bookmarks in a Room database and pairs each bookmark with its book. Writes use
 * one INSERT OR REPLACE adapter and two reusable DELETE statements, each run in its own
 * transaction through CoroutinesRoom for a suspending caller. Each read selects BookmarkLocal rows
 * and collects their distinct bookId values into a LongSparseArray. It fills that map from
 * BookLocal with a batched IN query, split into chunks above Room's bind limit, and then wraps
 * each row and its book in a BookmarkDTO. Results come as a paged DataSource factory, suspending
 * lists, or a single bookmark by id as LiveData or a suspending lookup.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.BookmarkDTO;
import com.garvedex.abook.source.storage.local.data.BookmarkLocal;
import com.garvedex.abook.source.storage.local.data.SerieLocal;
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal;
import com.garvedex.abook.source.storage.local.data.book.BookLocal;
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Bound to one RoomDatabase passed in at construction. The statement objects are built once in the
 * constructor and shared by all later calls. SharedSQLiteStatement hands out its compiled
 * statement through acquire and takes it back through release, so every acquire below is paired
 * with a release in a finally block.
 */
@SuppressWarnings("unchecked")
public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Database that every query, transaction and invalidation tracker lookup in this class runs
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Shared insert used by both insert and insertAll. Because of OR REPLACE, a row that clashes on
   * a unique key is replaced instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<BookmarkLocal> __insertionAdapterOfBookmarkLocal;

  /**
   * Reusable statement that deletes every bookmark row; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Reusable statement that deletes one bookmark by id; its single placeholder is bound on each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Only builds the statement objects; no SQL is run against the database here.
   */
  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkLocal = new EntityInsertionAdapter<BookmarkLocal>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 8 used in bind below, so the two must
        // be changed together.
        return "INSERT OR REPLACE INTO `BookmarkLocal` (`id`,`bookId`,`trackUrl`,`time`,`text`,`trackId`,`createTime`,`isSync`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkLocal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        if (value.getTrackUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackUrl());
        }
        stmt.bindLong(4, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.getTrackId());
        stmt.bindLong(7, value.getCreateTime());
        // The entity's sync state is written to the isSync column; the readers below read it back
        // with getInt as the last constructor argument.
        stmt.bindLong(8, value.getSyncState());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookmarkLocal";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookmarkLocal WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert on Room's transaction executor and suspends the caller until it finishes. Unit
   * is returned to satisfy the suspending signature.
   */
  @Override
  public Object insert(final BookmarkLocal bookmark,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction or the insert is rolled back. If
        // insert throws, the finally block ends the transaction without that mark, so nothing is
        // committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkLocal.insert(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is written or, on any
   * failure, none are. An empty list commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<BookmarkLocal> bookmarks,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkLocal.insert(bookmarks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the interface's default remove body inside withTransaction. Every database call that body
   * makes through this DAO therefore shares one transaction and commits or rolls back together.
   */
  @Override
  public Object remove(final List<Long> bookmarksIds,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookmarkDao.DefaultImpls.remove(BookmarkDao_Impl.this, bookmarksIds, __cont), continuation);
  }

  /**
   * Deletes all bookmarks in one transaction.
   */
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in finally after
        // endTransaction, so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes the bookmark with the given id. An id with no row deletes nothing and raises no error.
   */
  @Override
  public Object remove(final long bookmarkId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in the DELETE statement.
        _stmt.bindLong(_argIndex, bookmarkId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a paging factory over all bookmarks, newest createTime first. Each create() call makes
   * a new LimitOffsetDataSource over the same query. The BookLocal and BookmarkLocal table names
   * let a change to either table invalidate the current source so the pager creates a fresh one.
   */
  @Override
  public DataSource.Factory<Integer, BookmarkDTO> getList() {
    final String _sql = "SELECT `BookmarkLocal`.`id` AS `id`, `BookmarkLocal`.`bookId` AS `bookId`, `BookmarkLocal`.`trackUrl` AS `trackUrl`, `BookmarkLocal`.`time` AS `time`, `BookmarkLocal`.`text` AS `text`, `BookmarkLocal`.`trackId` AS `trackId`, `BookmarkLocal`.`createTime` AS `createTime`, `BookmarkLocal`.`isSync` AS `isSync` FROM BookmarkLocal ORDER BY createTime DESC";
    // Acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final DataSource.Factory<Integer, BookmarkDTO> _result = new DataSource.Factory<Integer, BookmarkDTO>() {
      @Override
      public LimitOffsetDataSource<BookmarkDTO> create() {
        return new LimitOffsetDataSource<BookmarkDTO>(__db, _statement, false, true, "BookLocal","BookmarkLocal") {
          @Override
          protected List<BookmarkDTO> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfBookId = 1;
            final int _cursorIndexOfTrackUrl = 2;
            final int _cursorIndexOfTime = 3;
            final int _cursorIndexOfText = 4;
            final int _cursorIndexOfTrackId = 5;
            final int _cursorIndexOfCreateTime = 6;
            final int _cursorIndexOfSync = 7;
            final LongSparseArray<BookLocal> _collectionChapters = new LongSparseArray<BookLocal>();
            // First pass: collects the distinct bookIds. Putting a null value de-duplicates keys,
            // so bookIds 5, 5, 9 give keys {5, 9} and one IN query with two parameters.
            while(cursor.moveToNext()) {
              _collectionChapters.put(cursor.getLong(_cursorIndexOfBookId), null);
            }
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0
            // again.
            cursor.moveToPosition(-1);
            // Replaces the null placeholders with the BookLocal rows found; ids with no matching
            // book stay null.
            __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionChapters);
            // Sized from the cursor's row count, with one DTO added per row.
            final List<BookmarkDTO> _result = new ArrayList<BookmarkDTO>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BookmarkLocal _tmpChapter;
              // The bookmark part is left null only when all eight columns are NULL. Otherwise it
              // is built, keeping NULL text columns as null strings.
              if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfBookId) && cursor.isNull(_cursorIndexOfTrackUrl) && cursor.isNull(_cursorIndexOfTime) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfTrackId) && cursor.isNull(_cursorIndexOfCreateTime) && cursor.isNull(_cursorIndexOfSync))) {
                final long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final long _tmpBookId;
                _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
                final String _tmpTrackUrl;
                if (cursor.isNull(_cursorIndexOfTrackUrl)) {
                  _tmpTrackUrl = null;
                } else {
                  _tmpTrackUrl = cursor.getString(_cursorIndexOfTrackUrl);
                }
                final long _tmpTime;
                _tmpTime = cursor.getLong(_cursorIndexOfTime);
                final String _tmpText;
                if (cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
                } else {
                  _tmpText = cursor.getString(_cursorIndexOfText);
                }
                final long _tmpTrackId;
                _tmpTrackId = cursor.getLong(_cursorIndexOfTrackId);
                final long _tmpCreateTime;
                _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
                final int _tmpSync;
                _tmpSync = cursor.getInt(_cursorIndexOfSync);
                _tmpChapter = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime,_tmpSync);
              }  else  {
                _tmpChapter = null;
              }
              final BookLocal _tmpBook;
              final Long _tmpKey;
              // Reads bookId again from the same row to look up its book. A bookId that matched no
              // BookLocal row yields a null book in the DTO.
              _tmpKey = cursor.getLong(_cursorIndexOfBookId);
              if (_tmpKey != null) {
                _tmpBook = _collectionChapters.get(_tmpKey);
              }  else  {
                _tmpBook = null;
              }
              final BookmarkDTO _item;
              _item = new BookmarkDTO(_tmpChapter,_tmpBook);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
    return _result;
  }

  /**
   * Returns only rows with isSync equal to 0, in no specified order. The false flag runs the query
   * outside a transaction. The cancellation signal is tied to the coroutine, so cancelling the
   * caller can stop the query.
   */
  @Override
  public Object getNoSyncBookmarks(final Continuation<? super List<BookmarkDTO>> continuation) {
    final String _sql = "SELECT `BookmarkLocal`.`id` AS `id`, `BookmarkLocal`.`bookId` AS `bookId`, `BookmarkLocal`.`trackUrl` AS `trackUrl`, `BookmarkLocal`.`time` AS `time`, `BookmarkLocal`.`text` AS `text`, `BookmarkLocal`.`trackId` AS `trackId`, `BookmarkLocal`.`createTime` AS `createTime`, `BookmarkLocal`.`isSync` AS `isSync` FROM BookmarkLocal WHERE isSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookmarkDTO>>() {
      @Override
      public List<BookmarkDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfBookId = 1;
          final int _cursorIndexOfTrackUrl = 2;
          final int _cursorIndexOfTime = 3;
          final int _cursorIndexOfText = 4;
          final int _cursorIndexOfTrackId = 5;
          final int _cursorIndexOfCreateTime = 6;
          final int _cursorIndexOfSync = 7;
          final LongSparseArray<BookLocal> _collectionChapters = new LongSparseArray<BookLocal>();
          // Same two-pass scheme as in getList: gather bookIds, rewind, fetch books, then build
          // the DTOs.
          while(_cursor.moveToNext()) {
            _collectionChapters.put(_cursor.getLong(_cursorIndexOfBookId), null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionChapters);
          final List<BookmarkDTO> _result = new ArrayList<BookmarkDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkLocal _tmpChapter;
            // The bookmark part is null only if every selected column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfTrackUrl) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfSync))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final String _tmpTrackUrl;
              if (_cursor.isNull(_cursorIndexOfTrackUrl)) {
                _tmpTrackUrl = null;
              } else {
                _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final int _tmpSync;
              _tmpSync = _cursor.getInt(_cursorIndexOfSync);
              _tmpChapter = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime,_tmpSync);
            }  else  {
              _tmpChapter = null;
            }
            final BookLocal _tmpBook;
            final Long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
            if (_tmpKey != null) {
              _tmpBook = _collectionChapters.get(_tmpKey);
            }  else  {
              _tmpBook = null;
            }
            final BookmarkDTO _item;
            _item = new BookmarkDTO(_tmpChapter,_tmpBook);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every exit, including exceptions. The
          // RoomSQLiteQuery must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every bookmark with no filter and no ORDER BY, so row order is whatever SQLite yields.
   * It differs from getList by returning a full list in one suspending call instead of pages.
   */
  @Override
  public Object getListBookmarks(final Continuation<? super List<BookmarkDTO>> continuation) {
    final String _sql = "SELECT `BookmarkLocal`.`id` AS `id`, `BookmarkLocal`.`bookId` AS `bookId`, `BookmarkLocal`.`trackUrl` AS `trackUrl`, `BookmarkLocal`.`time` AS `time`, `BookmarkLocal`.`text` AS `text`, `BookmarkLocal`.`trackId` AS `trackId`, `BookmarkLocal`.`createTime` AS `createTime`, `BookmarkLocal`.`isSync` AS `isSync` FROM BookmarkLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookmarkDTO>>() {
      @Override
      public List<BookmarkDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfBookId = 1;
          final int _cursorIndexOfTrackUrl = 2;
          final int _cursorIndexOfTime = 3;
          final int _cursorIndexOfText = 4;
          final int _cursorIndexOfTrackId = 5;
          final int _cursorIndexOfCreateTime = 6;
          final int _cursorIndexOfSync = 7;
          // Map from bookId to book for all rows of this query; the lookup fills it in a single
          // pass, chunked if large.
          final LongSparseArray<BookLocal> _collectionBookLocalOpt = new LongSparseArray<BookLocal>();
          while(_cursor.moveToNext()) {
            _collectionBookLocalOpt.put(_cursor.getLong(_cursorIndexOfBookId), null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionBookLocalOpt);
          final List<BookmarkDTO> _result = new ArrayList<BookmarkDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkLocal _tmp;
            // Absent-row check identical to the other readers: a null bookmark only when all eight
            // columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfTrackUrl) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfSync))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final String _tmpTrackUrl;
              if (_cursor.isNull(_cursorIndexOfTrackUrl)) {
                _tmpTrackUrl = null;
              } else {
                _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final int _tmpSync;
              _tmpSync = _cursor.getInt(_cursorIndexOfSync);
              _tmp = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime,_tmpSync);
            }  else  {
              _tmp = null;
            }
            final BookLocal _tmpBookLocalOpt;
            final Long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
            if (_tmpKey != null) {
              _tmpBookLocalOpt = _collectionBookLocalOpt.get(_tmpKey);
            }  else  {
              _tmpBookLocalOpt = null;
            }
            final BookmarkDTO _item;
            _item = new BookmarkDTO(_tmp,_tmpBookLocalOpt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData that re-runs the query whenever BookLocal or BookmarkLocal changes and
   * emits null when no row has this id. The query object lives as long as the callable and is
   * released only in finalize. That is why call() closes the cursor but does not release the
   * statement.
   */
  @Override
  public LiveData<BookmarkDTO> getBookmarkInfo(final long id) {
    final String _sql = "SELECT * FROM BookmarkLocal WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false argument runs each re-query outside a transaction; the table array decides which
    // changes trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[] {"BookLocal","BookmarkLocal"}, false, new Callable<BookmarkDTO>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public BookmarkDTO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up by name because SELECT * gives no fixed order here.
          // getColumnIndexOrThrow fails if the table lacks one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrl");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          // The whole cursor is still walked to gather bookIds, though at most one bookmark row is
          // used below.
          final LongSparseArray<BookLocal> _collectionChapters = new LongSparseArray<BookLocal>();
          while(_cursor.moveToNext()) {
            _collectionChapters.put(_cursor.getLong(_cursorIndexOfBookId), null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionChapters);
          final BookmarkDTO _result;
          // Only the first row is turned into a DTO; when the cursor is empty the result is null.
          if(_cursor.moveToFirst()) {
            final BookmarkLocal _tmpChapter;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfTrackUrl) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfSync))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final String _tmpTrackUrl;
              if (_cursor.isNull(_cursorIndexOfTrackUrl)) {
                _tmpTrackUrl = null;
              } else {
                _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final int _tmpSync;
              _tmpSync = _cursor.getInt(_cursorIndexOfSync);
              _tmpChapter = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime,_tmpSync);
            }  else  {
              _tmpChapter = null;
            }
            final BookLocal _tmpBook;
            final Long _tmpKey;
            // Looks up the book by this row's bookId; the DTO gets a null book if none was found.
            _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
            if (_tmpKey != null) {
              _tmpBook = _collectionChapters.get(_tmpKey);
            }  else  {
              _tmpBook = null;
            }
            _result = new BookmarkDTO(_tmpChapter,_tmpBook);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * One-shot form of getBookmarkInfo for suspending callers. It returns the DTO for the id or null
   * when no row has it, and releases the query when done instead of relying on finalize.
   */
  @Override
  public Object getBookmarkInfoSync(final long id,
      final Continuation<? super BookmarkDTO> continuation) {
    final String _sql = "SELECT * FROM BookmarkLocal WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookmarkDTO>() {
      @Override
      public BookmarkDTO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Indices are resolved by name, as in getBookmarkInfo, because the query uses SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrl");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final LongSparseArray<BookLocal> _collectionChapters = new LongSparseArray<BookLocal>();
          while(_cursor.moveToNext()) {
            _collectionChapters.put(_cursor.getLong(_cursorIndexOfBookId), null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionChapters);
          final BookmarkDTO _result;
          // Only the first row is used; an empty cursor makes the result null.
          if(_cursor.moveToFirst()) {
            final BookmarkLocal _tmpChapter;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfTrackUrl) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfSync))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final String _tmpTrackUrl;
              if (_cursor.isNull(_cursorIndexOfTrackUrl)) {
                _tmpTrackUrl = null;
              } else {
                _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
              }
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final int _tmpSync;
              _tmpSync = _cursor.getInt(_cursorIndexOfSync);
              _tmpChapter = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime,_tmpSync);
            }  else  {
              _tmpChapter = null;
            }
            final BookLocal _tmpBook;
            final Long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
            if (_tmpKey != null) {
              _tmpBook = _collectionChapters.get(_tmpKey);
            }  else  {
              _tmpBook = null;
            }
            _result = new BookmarkDTO(_tmpChapter,_tmpBook);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether the read succeeds or throws, so the cursor and the pooled query are both
          // returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fills the given map in place. Its keys are book ids, and each value becomes the BookLocal with
   * that id, while ids with no row keep their null value. The caller must supply every wanted key
   * beforehand. An empty map returns at once without a query.
   */
  private void __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(
      final LongSparseArray<BookLocal> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay under SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<BookLocal> _tmpInnerMap = new LongSparseArray<BookLocal>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Keys are copied in the map's index order; each chunk starts empty with room for L
        // entries.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_tmpInnerMap);
          // Copies the filled values back. A chunk holds only keys already in _map, so putAll adds
          // no keys, and the size and index order used by the loop stay the same.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BookLocal>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; the check skips it when the key count is an exact multiple
      // of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of this column list fixes indices 0 to 24 below. The serie, author and reader
    // fields are stored flattened with name prefixes and are rebuilt into nested objects.
    _stringBuilder.append("SELECT `id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`reviewCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`authorurl`,`readerid`,`readername`,`readerbooksCount`,`readerbookId` FROM `BookLocal` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, one placeholder each from index 1 upward.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the key column by name; if the result has no id column, the map is left with its
      // null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfRate = 4;
      final int _cursorIndexOfRateCount = 5;
      final int _cursorIndexOfReviewCount = 6;
      final int _cursorIndexOfFavorite = 7;
      final int _cursorIndexOfTotalTime = 8;
      final int _cursorIndexOfTotalSize = 9;
      final int _cursorIndexOfReadingProgress = 10;
      final int _cursorIndexOfTimeCreated = 11;
      final int _cursorIndexOfFavoriteChangeTime = 12;
      final int _cursorIndexOfId_1 = 13;
      final int _cursorIndexOfName = 14;
      final int _cursorIndexOfBookId = 15;
      final int _cursorIndexOfId_2 = 16;
      final int _cursorIndexOfName_1 = 17;
      final int _cursorIndexOfBooksCount = 18;
      final int _cursorIndexOfBookId_1 = 19;
      final int _cursorIndexOfUrl = 20;
      final int _cursorIndexOfId_3 = 21;
      final int _cursorIndexOfName_2 = 22;
      final int _cursorIndexOfBooksCount_1 = 23;
      final int _cursorIndexOfBookId_2 = 24;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Stores a row only if its id was asked for; the put below replaces that key's null
        // placeholder.
        if (_map.containsKey(_tmpKey)) {
          final BookLocal _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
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
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final SerieLocal _tmpSerie;
          // The series object is null only when all three of its columns are NULL. Its id is read
          // into a nullable Long, so a NULL id is kept as null.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBookId))) {
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpBookId_1;
            _tmpBookId_1 = _cursor.getLong(_cursorIndexOfBookId);
            _tmpSerie = new SerieLocal(_tmpId_1,_tmpName,_tmpBookId_1);
          }  else  {
            _tmpSerie = null;
          }
          final AuthorLocal _tmpAuthor;
          // Author is built whenever any of its five columns is non-NULL; name and url keep NULL
          // as null.
          if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfBooksCount) && _cursor.isNull(_cursorIndexOfBookId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            final int _tmpBooksCount;
            _tmpBooksCount = _cursor.getInt(_cursorIndexOfBooksCount);
            final long _tmpBookId_2;
            _tmpBookId_2 = _cursor.getLong(_cursorIndexOfBookId_1);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _tmpAuthor = new AuthorLocal(_tmpId_2,_tmpName_1,_tmpBooksCount,_tmpBookId_2,_tmpUrl);
          }  else  {
            _tmpAuthor = null;
          }
          final ReaderLocal _tmpReader;
          // Reader follows the same rule over its four columns and is null only when all of them
          // are NULL.
          if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfBooksCount_1) && _cursor.isNull(_cursorIndexOfBookId_2))) {
            final long _tmpId_3;
            _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfName_2)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
            }
            final int _tmpBooksCount_1;
            _tmpBooksCount_1 = _cursor.getInt(_cursorIndexOfBooksCount_1);
            final long _tmpBookId_3;
            _tmpBookId_3 = _cursor.getLong(_cursorIndexOfBookId_2);
            _tmpReader = new ReaderLocal(_tmpId_3,_tmpName_2,_tmpBooksCount_1,_tmpBookId_3);
          }  else  {
            _tmpReader = null;
          }
          final double _tmpRate;
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          final int _tmpRateCount;
          _tmpRateCount = _cursor.getInt(_cursorIndexOfRateCount);
          final int _tmpReviewCount;
          _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
          final boolean _tmpFavorite;
          final int _tmp;
          // Favorite is stored as an integer; any nonzero value reads as true and 0 as false.
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpFavorite = _tmp != 0;
          final long _tmpTotalTime;
          _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          final float _tmpTotalSize;
          _tmpTotalSize = _cursor.getFloat(_cursorIndexOfTotalSize);
          final float _tmpReadingProgress;
          _tmpReadingProgress = _cursor.getFloat(_cursorIndexOfReadingProgress);
          final long _tmpTimeCreated;
          _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
          final long _tmpFavoriteChangeTime;
          _tmpFavoriteChangeTime = _cursor.getLong(_cursorIndexOfFavoriteChangeTime);
          // Builds the book with its nested series, author and reader, each of which may be null.
          _item_1 = new BookLocal(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpSerie,_tmpAuthor,_tmpReader,_tmpRate,_tmpRateCount,_tmpReviewCount,_tmpFavorite,_tmpTotalTime,_tmpTotalSize,_tmpReadingProgress,_tmpTimeCreated,_tmpFavoriteChangeTime);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports that no type converters are needed for this DAO; the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
