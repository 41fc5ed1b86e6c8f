/*
 * Implements the reader DAO over a Room database. Single inserts go through one shared insertion
 * adapter inside an explicit transaction, and bulk inserts wrap the interface's default method in
 * a transaction. The two paging methods return DataSource.Factory objects whose
 * LimitOffsetDataSource turns cursor rows into ReaderLocal objects page by page and reloads when
 * the ReaderLocal table changes. The two count methods run as suspend calls through
 * CoroutinesRoom.execute. The name search and its count bind the same LIKE pattern exactly as
 * given, so callers add any wildcards themselves.
 */
package com.garvedex.abook.source.storage.local.repository.reader;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public final class ReaderDao_Impl implements ReaderDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert, so the INSERT text and its parameter
   * binding live in one place.
   */
  private final EntityInsertionAdapter<ReaderLocal> __insertionAdapterOfReaderLocal;

  public ReaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReaderLocal = new EntityInsertionAdapter<ReaderLocal>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a key or unique constraint, without raising an
        // error, so the stored row stays unchanged instead of being replaced.
        return "INSERT OR IGNORE INTO `ReaderLocal` (`id`,`name`,`booksCount`,`bookId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReaderLocal value) {
        // Parameter positions 1 to 4 follow the column order in the INSERT text. Name is the only
        // value checked for null; it is bound as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBooksCount());
        stmt.bindLong(4, value.getBookId());
      }
    };
  }

  @Override
  public Object insert(final ReaderLocal reader, final Continuation<? super Unit> continuation) {
    // Passing true runs the callable on Room's transaction executor, which matches the explicit
    // transaction it opens.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block then rolls the row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReaderLocal.insert(reader);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllReaders(final List<ReaderLocal> list,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the interface's default bulk insert as a single transaction, so an
    // exception part way through rolls back every row the call had written.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ReaderDao.DefaultImpls.insertAllReaders(ReaderDao_Impl.this, list, __cont);
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, ReaderLocal> getReaders() {
    // Ordering by name makes page boundaries follow name order. The aliased columns come out in a
    // fixed order, which convertRows relies on.
    final String _sql = "SELECT `ReaderLocal`.`id` AS `id`, `ReaderLocal`.`name` AS `name`, `ReaderLocal`.`booksCount` AS `booksCount`, `ReaderLocal`.`bookId` AS `bookId` FROM ReaderLocal ORDER BY name";
    // Acquired once here and shared by every DataSource the factory creates, including the ones
    // created again after invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ReaderLocal>() {
      @Override
      public LimitOffsetDataSource<ReaderLocal> create() {
        // Registers on the ReaderLocal table, so a write there invalidates this source and the
        // paging library asks create() for a fresh one.
        return new LimitOffsetDataSource<ReaderLocal>(__db, _statement, false, true,"ReaderLocal") {
          @Override
          protected List<ReaderLocal> convertRows(Cursor cursor) {
            // Fixed indices 0 to 3 are valid only because the SELECT above lists id, name,
            // booksCount and bookId in that order. Change both together.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfBooksCount = 2;
            final int _cursorIndexOfBookId = 3;
            final List<ReaderLocal> _result = new ArrayList<ReaderLocal>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ReaderLocal _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              // A NULL name stays null and is not turned into an empty string.
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpBooksCount;
              _tmpBooksCount = cursor.getInt(_cursorIndexOfBooksCount);
              final long _tmpBookId;
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              _item = new ReaderLocal(_tmpId,_tmpName,_tmpBooksCount,_tmpBookId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    // COUNT always returns exactly one row, so an empty table gives 0 rather than null. COUNT(id)
    // skips rows whose id is NULL.
    final String _sql = "SELECT COUNT(id) FROM ReaderLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the query be abandoned when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally runs on both success and
          // failure. The released statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, ReaderLocal> searchByNamePaging(final String name) {
    // SELECT * resolves the column positions by name below, rather than relying on a fixed order.
    // The pattern is used as given: "%ann%" matches any name containing "ann", while a pattern
    // without wildcards works as an equality test.
    final String _sql = "SELECT * FROM ReaderLocal WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes "name LIKE NULL" evaluate to NULL, so a null search matches no rows.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return new DataSource.Factory<Integer, ReaderLocal>() {
      @Override
      public LimitOffsetDataSource<ReaderLocal> create() {
        return new LimitOffsetDataSource<ReaderLocal>(__db, _statement, false, true,"ReaderLocal") {
          @Override
          protected List<ReaderLocal> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow throws if the table lacks the column, which surfaces schema
            // drift at the first page load.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(cursor, "booksCount");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final List<ReaderLocal> _result = new ArrayList<ReaderLocal>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ReaderLocal _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final int _tmpBooksCount;
              _tmpBooksCount = cursor.getInt(_cursorIndexOfBooksCount);
              final long _tmpBookId;
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              _item = new ReaderLocal(_tmpId,_tmpName,_tmpBooksCount,_tmpBookId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getCountLikeName(final String name, final Continuation<? super Integer> continuation) {
    // Uses the same pattern rules as searchByNamePaging, so it gives the total row count for that
    // search.
    final String _sql = "SELECT COUNT(id) FROM ReaderLocal WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
   * Returns an empty list because ReaderLocal's fields map directly to SQLite column types and
   * need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
