/*
 * Implements the book-series store on the Room database by hand. Series and series-author rows go
 * through two insertion adapters, each call in its own transaction, and
 * insertBookSeriesWithAuthors wraps both writes in one outer transaction. Paging is handed to
 * BookSeriesPagingSource, which receives this DAO. loadAuthorsForSeries fills a map keyed by
 * series id with the matching author rows, splitting oversized key sets into chunks. Deleting
 * every series author reuses a pooled prepared statement, which must be released after each use.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.collection.LongSparseArray as LongKeyedArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesAuthorLocal
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import java.util.ArrayList
import java.util.concurrent.Callable

class BookSeriesDaoImpl(
    __db: AbookDatabase
) : BookSeriesDao {
  @JvmField
  val __db: RoomDatabase = __db

  val __insertionAdapterOfBookSeriesLocal: BookSeriesInsertAdapter =
      BookSeriesInsertAdapter(__db)

  val __insertionAdapterOfBookSeriesAuthorLocal: BookSeriesAuthorInsertAdapter =
      BookSeriesAuthorInsertAdapter(__db)

  init {
    DeleteAllBookSeriesStatement(__db)
  }

  /**
   * Pooled statement: each acquire must be matched by a release, as clearSeriesAuthors does.
   */
  val __preparedStmtOfDeleteAllBookSeriesAuthors: DeleteAllBookSeriesAuthorsStatement =
      DeleteAllBookSeriesAuthorsStatement(__db)


  override suspend fun insertAuthors(authors: List<BookSeriesAuthorLocal>) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        // The whole list is inserted in one transaction, so if the insert throws, the transaction
        // is never marked successful and endTransaction rolls it back.
        __insertionAdapterOfBookSeriesAuthorLocal.insert(authors)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override suspend fun clearSeriesAuthors() {
    CoroutinesRoom.execute(__db, true, Callable {
      val _stmt = __preparedStmtOfDeleteAllBookSeriesAuthors.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Released in finally, after the transaction ends, so the statement goes back to the pool
        // even when the delete throws.
        __preparedStmtOfDeleteAllBookSeriesAuthors.release(_stmt)
      }
    })
  }

  override fun getAllBookSeries(): BookSeriesPagingSource {
    val _sql: String =
        "SELECT `BookSeriesLocal`.`id` AS `id`, `BookSeriesLocal`.`name` AS `name`, `BookSeriesLocal`.`image` AS `image`, `BookSeriesLocal`.`timeCreated` AS `timeCreated` FROM BookSeriesLocal ORDER BY name"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Both table names go to the paging source along with this DAO, the author table first.
    return BookSeriesPagingSource(
        this,
        _statement,
        __db,
        "BookSeriesAuthorLocal", "BookSeriesLocal"
    )
  }

    /**
     * Appends to each list in the map, keyed by series id, the author rows of that series. Lists
     * are added to and never cleared, and keys with no matching rows keep their lists unchanged.
     */
    fun loadAuthorsForSeries(_map:
        LongKeyedArray<ArrayList<BookSeriesAuthorLocal>>) {
        // An empty map would yield an empty IN () list, so the method returns before any query is
        // built.
        if (_map.isEmpty()) {
            return
        }
        // Too many keys for one query: load them in chunks of the bind-parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var _tmpInnerMap: LongKeyedArray<ArrayList<BookSeriesAuthorLocal>> =
                LongKeyedArray<ArrayList<BookSeriesAuthorLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size()
            // With limit N and 2N+5 keys, the loop recurses once N keys are gathered and again at
            // 2N. The last 5 keys then go through the call guarded by _tmpIndex > 0.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadAuthorsForSeries(_tmpInnerMap)
                    _tmpInnerMap = LongKeyedArray<ArrayList<BookSeriesAuthorLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                loadAuthorsForSeries(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = java.lang.StringBuilder()
        _stringBuilder.append("SELECT `authorId`,`seriesId`,`name` FROM `BookSeriesAuthorLocal` WHERE `seriesId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // One bound argument per key; binding starts at index 1 because SQLite parameters are
        // 1-based.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // Queried directly, without copying the cursor and without a cancellation signal.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _cursorIndexOfSeriesId: Int = getColumnIndex(_cursor, "seriesId")
            // Without a seriesId column no row can be matched to a key, so nothing is loaded; the
            // finally block still closes the cursor.
            if (_cursorIndexOfSeriesId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _key: Long = _cursor.getLong(_cursorIndexOfSeriesId)
                // Rows are matched on seriesId, and a row whose id is not a key in the map is
                // skipped.
                val _tmpRelation: ArrayList<BookSeriesAuthorLocal>? = _map.get(_key)
                if (_tmpRelation != null) {
                    val _item_1: BookSeriesAuthorLocal
                    val _tmpId: Int
                    // Columns are read by position, in the SELECT order: authorId, seriesId, name.
                    _tmpId = _cursor.getInt(0)
                    val _tmpSeriesId: Int
                    _tmpSeriesId = _cursor.getInt(1)
                    val _tmpName: String?
                    if (_cursor.isNull(2)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(2)
                    }
                    _item_1 = BookSeriesAuthorLocal(_tmpId,_tmpSeriesId,_tmpName!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    override suspend fun count(): Int {
        val _sql: String = "SELECT COUNT(id) FROM BookSeriesLocal"
        // Runs as a read (false) with a new cancellation signal; the Int cast expects the
        // callable's result to be an Int.
        return CoroutinesRoom.execute(
            __db, false, CancellationSignal(),
            SeriesCountCallable(
                this,
                RoomSQLiteQuery.acquire(_sql, 0)
            )
        ) as Int
    }

  override suspend fun insertBookSeriesWithAuthors(
      series: BookSeriesLocal,
      authors: List<BookSeriesAuthorLocal>
  ) {
    // Runs the interface default inside withTransaction, so the series row and its authors commit
    // together or a failure rolls back both.
    __db.withTransaction {
      super@BookSeriesDaoImpl.insertBookSeriesWithAuthors(series, authors)
    }
  }

  override suspend fun insertBookSeries(bookSeries: BookSeriesLocal) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBookSeriesLocal.insert(bookSeries)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

}
