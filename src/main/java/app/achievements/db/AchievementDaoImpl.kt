/*
 * Implements AchievementDao over a Room database by binding SQL by hand and mapping cursor rows to
 * AchievementLocal. Writes go through an insert adapter or an update adapter inside an explicit
 * transaction. Reads acquire a RoomSQLiteQuery, look up every column by name and build the entity,
 * decoding the map column with the shared MapConverter. The one-shot methods block the caller,
 * while the observe methods return Flows that Room re-runs whenever the AchievementLocal table is
 * invalidated.
 */
package app.achievements.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.ixdevia.abookpro.local.common.MapConverter
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Takes the concrete database but stores and uses it only through the RoomDatabase API.
 */
class AchievementDaoImpl(
  __db: AbookDatabase,
) : AchievementDao {
  /**
   * Assigned in init from the constructor argument; every transaction and query below runs on it.
   */
  private val __db: RoomDatabase

  // Also used by the entity adapters, which receive this DAO.
  internal val __mapConverter: MapConverter = MapConverter()

  /**
   * Serves both the single insert and the batch insert.
   */
  private val __achievementInsertAdapter: AchievementInsertAdapter

  /**
   * Used only by update.
   */
  private val __achievementUpdateAdapter: AchievementUpdateAdapter
  /**
   * Kotlin runs property initializers and init blocks in the order written. So the converter is
   * already set when the adapters receive this DAO, and the adapters are set before insertAdapter
   * copies one below.
   */
  init {
    this.__db = __db
    this.__achievementInsertAdapter = AchievementInsertAdapter(this, __db)
    this.__achievementUpdateAdapter = AchievementUpdateAdapter(this, __db)
  }

  // Read by the Java callables of this package.
  @JvmField
  val database: RoomDatabase = __db

  /**
   * Holds the same adapter instance as the private field, because it is initialized after init has
   * assigned that field.
   */
  @JvmField
  val insertAdapter: AchievementInsertAdapter = __achievementInsertAdapter

  /**
   * Suspends while Room runs the callable with its transaction flag set; the interface declares
   * the REPLACE strategy for this insert.
   */
  override suspend fun insert(achievement: AchievementLocal): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    override fun call() {
      // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the insert back.
      __db.beginTransaction()
      try {
        __achievementInsertAdapter.insert(achievement)
        // Reached only when the adapter call returned normally; without it, endTransaction would
        // roll back even a successful insert.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the whole list in one transaction, so a failure on any element leaves none of them
   * written; an empty list writes nothing.
   */
  override suspend fun insertAll(data: ArrayList<AchievementLocal>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __achievementInsertAdapter.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocks the calling thread, so it must not be called on the main thread unless the database
   * allows main-thread queries.
   */
  public override fun update(achievement: AchievementLocal) {
    // Room's guard against running this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The changed-row count that handle returns is ignored, so updating a row that does not
      // exist changes nothing and raises no error.
      __achievementUpdateAdapter.handle(achievement)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads at most one row: the first row the cursor returns for this typeId, or null when there is
   * none.
   */
  public override fun findByTypeId(typeId: Int): AchievementLocal? {
    val _sql: String = "SELECT * FROM AchievementLocal WHERE typeId =?"
    // Acquired from Room's shared pool with one argument slot and handed back in the inner
    // finally, since this statement serves a single call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // SQLite arguments are 1-based, so slot 1 is the single ? in the SQL.
    _statement.bindLong(_argIndex, typeId.toLong())
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction, matching the @Transaction on the interface; it is marked
    // successful before return and closed in the outer finally.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name, so a renamed or dropped column throws
        // IllegalArgumentException here instead of reading the wrong index.
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, "typeId")
        val _columnIndexOfTotalUnitCountByLevel: Int = getColumnIndexOrThrow(_cursor,
            "totalUnitCountByLevel")
        val _columnIndexOfMaxLevel: Int = getColumnIndexOrThrow(_cursor, "maxLevel")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _columnIndexOfCurrentUnitCount: Int = getColumnIndexOrThrow(_cursor, "currentUnitCount")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
        val _columnIndexOfCurrentLevel: Int = getColumnIndexOrThrow(_cursor, "currentLevel")
        val _columnIndexOfLevelUpdated: Int = getColumnIndexOrThrow(_cursor, "levelUpdated")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
        val _columnIndexOfSmallImageUrl: Int = getColumnIndexOrThrow(_cursor, "smallImageUrl")
        val _result: AchievementLocal?
        if (_cursor.moveToFirst()) {
          val _tmpTypeId: Int
          _tmpTypeId = _cursor.getInt(_columnIndexOfTypeId)
          val _tmpTotalUnitCountByLevel: Map<String, Int>
          val _tmp: String?
          if (_cursor.isNull(_columnIndexOfTotalUnitCountByLevel)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_columnIndexOfTotalUnitCountByLevel)
          }
          // The column is NOT NULL, so toMap always receives the stored text.
          _tmpTotalUnitCountByLevel = __mapConverter.toMap(_tmp!!)
          val _tmpMaxLevel: Int
          _tmpMaxLevel = _cursor.getInt(_columnIndexOfMaxLevel)
          val _tmpName: String?
          if (_cursor.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_columnIndexOfName)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_columnIndexOfDescription)
          }
          val _tmpCurrentUnitCount: Int
          _tmpCurrentUnitCount = _cursor.getInt(_columnIndexOfCurrentUnitCount)
          val _tmpProgress: Float
          _tmpProgress = _cursor.getFloat(_columnIndexOfProgress)
          val _tmpCurrentLevel: Int
          _tmpCurrentLevel = _cursor.getInt(_columnIndexOfCurrentLevel)
          val _tmpLevelUpdated: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_columnIndexOfLevelUpdated)
          // Any nonzero integer becomes true: a stored 1 or 2 gives true, and 0 gives false.
          _tmpLevelUpdated = _tmp_1 != 0
          val _tmpImageUrl: String?
          if (_cursor.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
          }
          val _tmpSmallImageUrl: String?
          if (_cursor.isNull(_columnIndexOfSmallImageUrl)) {
            _tmpSmallImageUrl = null
          } else {
            _tmpSmallImageUrl = _cursor.getString(_columnIndexOfSmallImageUrl)
          }
          // The four nullable temporaries are force-unwrapped. A NULL in name, description,
          // imageUrl or smallImageUrl throws NullPointerException instead of producing an entity.
          _result =
              AchievementLocal(_tmpTypeId,_tmpTotalUnitCountByLevel,_tmpMaxLevel,_tmpName!!,_tmpDescription!!,_tmpCurrentUnitCount,_tmpProgress,_tmpCurrentLevel,_tmpLevelUpdated,_tmpImageUrl!!,_tmpSmallImageUrl!!)
        } else {
          _result = null
        }
        // Marked successful only after the row is mapped, so a mapping error ends the transaction
        // without this mark.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the statement returned to the pool even when mapping throws.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Runs even when the query or mapping throws, so no transaction stays open on this thread.
      __db.endTransaction()
    }
  }

  /**
   * The query is built and bound once when this method is called, then re-run by Room for every
   * emission of the returned Flow.
   */
  public override fun observeByTypeId(typeId: Int): Flow<AchievementLocal?> {
    val _sql: String = "SELECT * FROM AchievementLocal WHERE typeId =?"
    // This statement outlives a single read. It is not released after each query, only in finalize
    // below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, typeId.toLong())
    // Room re-runs the callable after any write that invalidates the AchievementLocal table,
    // including writes to other typeIds, and emits each new result.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("AchievementLocal"), object :
        Callable<AchievementLocal?> {
      override fun call(): AchievementLocal? {
        // Uses the same begin, mark-successful and end order as findByTypeId, so each emission
        // reads the row inside one transaction.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, "typeId")
            val _columnIndexOfTotalUnitCountByLevel: Int = getColumnIndexOrThrow(_cursor,
                "totalUnitCountByLevel")
            val _columnIndexOfMaxLevel: Int = getColumnIndexOrThrow(_cursor, "maxLevel")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _columnIndexOfCurrentUnitCount: Int = getColumnIndexOrThrow(_cursor,
                "currentUnitCount")
            val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _columnIndexOfCurrentLevel: Int = getColumnIndexOrThrow(_cursor, "currentLevel")
            val _columnIndexOfLevelUpdated: Int = getColumnIndexOrThrow(_cursor, "levelUpdated")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
            val _columnIndexOfSmallImageUrl: Int = getColumnIndexOrThrow(_cursor, "smallImageUrl")
            val _result: AchievementLocal?
            if (_cursor.moveToFirst()) {
              val _tmpTypeId: Int
              _tmpTypeId = _cursor.getInt(_columnIndexOfTypeId)
              val _tmpTotalUnitCountByLevel: Map<String, Int>
              val _tmp: String?
              if (_cursor.isNull(_columnIndexOfTotalUnitCountByLevel)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_columnIndexOfTotalUnitCountByLevel)
              }
              _tmpTotalUnitCountByLevel = __mapConverter.toMap(_tmp!!)
              val _tmpMaxLevel: Int
              _tmpMaxLevel = _cursor.getInt(_columnIndexOfMaxLevel)
              val _tmpName: String?
              if (_cursor.isNull(_columnIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_columnIndexOfName)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              val _tmpCurrentUnitCount: Int
              _tmpCurrentUnitCount = _cursor.getInt(_columnIndexOfCurrentUnitCount)
              val _tmpProgress: Float
              _tmpProgress = _cursor.getFloat(_columnIndexOfProgress)
              val _tmpCurrentLevel: Int
              _tmpCurrentLevel = _cursor.getInt(_columnIndexOfCurrentLevel)
              val _tmpLevelUpdated: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfLevelUpdated)
              _tmpLevelUpdated = _tmp_1 != 0
              val _tmpImageUrl: String?
              if (_cursor.isNull(_columnIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
              }
              val _tmpSmallImageUrl: String?
              if (_cursor.isNull(_columnIndexOfSmallImageUrl)) {
                _tmpSmallImageUrl = null
              } else {
                _tmpSmallImageUrl = _cursor.getString(_columnIndexOfSmallImageUrl)
              }
              _result =
                  AchievementLocal(_tmpTypeId,_tmpTotalUnitCountByLevel,_tmpMaxLevel,_tmpName!!,_tmpDescription!!,_tmpCurrentUnitCount,_tmpProgress,_tmpCurrentLevel,_tmpLevelUpdated,_tmpImageUrl!!,_tmpSmallImageUrl!!)
            } else {
              // With no matching row the Flow emits null, and it emits the row once a row with
              // this typeId is inserted.
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Only the cursor is closed on each run; the statement stays bound for the next
            // emission.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Releases the pooled statement when the callable is garbage-collected. That happens only
      // after the Flow and its collectors drop it, so the release time is not fixed.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every row whose level is flagged as updated and is above zero, as a list that is empty
   * when no row qualifies.
   */
  public override fun observeUpdated(): Flow<List<AchievementLocal>> {
    // The filter runs in SQL on the raw values. A row with levelUpdated 1 and currentLevel 0 is
    // left out, and so is a row with levelUpdated 2, even though the mapping below would read 2 as
    // true.
    val _sql: String =
        "SELECT `AchievementLocal`.`typeId` AS `typeId`, `AchievementLocal`.`totalUnitCountByLevel` AS `totalUnitCountByLevel`, `AchievementLocal`.`maxLevel` AS `maxLevel`, `AchievementLocal`.`name` AS `name`, `AchievementLocal`.`description` AS `description`, `AchievementLocal`.`currentUnitCount` AS `currentUnitCount`, `AchievementLocal`.`progress` AS `progress`, `AchievementLocal`.`currentLevel` AS `currentLevel`, `AchievementLocal`.`levelUpdated` AS `levelUpdated`, `AchievementLocal`.`imageUrl` AS `imageUrl`, `AchievementLocal`.`smallImageUrl` AS `smallImageUrl` FROM AchievementLocal WHERE levelUpdated = 1 and currentLevel > 0"
    // There are no arguments to bind, so the statement is acquired with zero slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("AchievementLocal"), object :
        Callable<List<AchievementLocal>> {
      override fun call(): List<AchievementLocal> {
        // The read is wrapped both by Room's transaction flag and by this explicit begin, matching
        // the @Transaction on the interface.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, "typeId")
            val _columnIndexOfTotalUnitCountByLevel: Int = getColumnIndexOrThrow(_cursor,
                "totalUnitCountByLevel")
            val _columnIndexOfMaxLevel: Int = getColumnIndexOrThrow(_cursor, "maxLevel")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _columnIndexOfCurrentUnitCount: Int = getColumnIndexOrThrow(_cursor,
                "currentUnitCount")
            val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _columnIndexOfCurrentLevel: Int = getColumnIndexOrThrow(_cursor, "currentLevel")
            val _columnIndexOfLevelUpdated: Int = getColumnIndexOrThrow(_cursor, "levelUpdated")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
            val _columnIndexOfSmallImageUrl: Int = getColumnIndexOrThrow(_cursor, "smallImageUrl")
            val _result: MutableList<AchievementLocal> = mutableListOf()
            // The cursor starts before the first row, so moveToNext visits each row once; with no
            // rows the loop body never runs.
            while (_cursor.moveToNext()) {
              val _item: AchievementLocal
              val _tmpTypeId: Int
              _tmpTypeId = _cursor.getInt(_columnIndexOfTypeId)
              val _tmpTotalUnitCountByLevel: Map<String, Int>
              val _tmp: String?
              if (_cursor.isNull(_columnIndexOfTotalUnitCountByLevel)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_columnIndexOfTotalUnitCountByLevel)
              }
              _tmpTotalUnitCountByLevel = __mapConverter.toMap(_tmp!!)
              val _tmpMaxLevel: Int
              _tmpMaxLevel = _cursor.getInt(_columnIndexOfMaxLevel)
              val _tmpName: String?
              if (_cursor.isNull(_columnIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_columnIndexOfName)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              val _tmpCurrentUnitCount: Int
              _tmpCurrentUnitCount = _cursor.getInt(_columnIndexOfCurrentUnitCount)
              val _tmpProgress: Float
              _tmpProgress = _cursor.getFloat(_columnIndexOfProgress)
              val _tmpCurrentLevel: Int
              _tmpCurrentLevel = _cursor.getInt(_columnIndexOfCurrentLevel)
              val _tmpLevelUpdated: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfLevelUpdated)
              _tmpLevelUpdated = _tmp_1 != 0
              val _tmpImageUrl: String?
              if (_cursor.isNull(_columnIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
              }
              val _tmpSmallImageUrl: String?
              if (_cursor.isNull(_columnIndexOfSmallImageUrl)) {
                _tmpSmallImageUrl = null
              } else {
                _tmpSmallImageUrl = _cursor.getString(_columnIndexOfSmallImageUrl)
              }
              // Each row becomes a new entity, with its map decoded separately by the shared
              // converter.
              _item =
                  AchievementLocal(_tmpTypeId,_tmpTotalUnitCountByLevel,_tmpMaxLevel,_tmpName!!,_tmpDescription!!,_tmpCurrentUnitCount,_tmpProgress,_tmpCurrentLevel,_tmpLevelUpdated,_tmpImageUrl!!,_tmpSmallImageUrl!!)
              // Rows are added in cursor order; the SQL has no ORDER BY, so that order is whatever
              // SQLite returns.
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the full table as a list each time AchievementLocal changes, including an empty list
   * when the table has no rows.
   */
  public override fun observeAll(): Flow<List<AchievementLocal>> {
    val _sql: String =
        "SELECT `AchievementLocal`.`typeId` AS `typeId`, `AchievementLocal`.`totalUnitCountByLevel` AS `totalUnitCountByLevel`, `AchievementLocal`.`maxLevel` AS `maxLevel`, `AchievementLocal`.`name` AS `name`, `AchievementLocal`.`description` AS `description`, `AchievementLocal`.`currentUnitCount` AS `currentUnitCount`, `AchievementLocal`.`progress` AS `progress`, `AchievementLocal`.`currentLevel` AS `currentLevel`, `AchievementLocal`.`levelUpdated` AS `levelUpdated`, `AchievementLocal`.`imageUrl` AS `imageUrl`, `AchievementLocal`.`smallImageUrl` AS `smallImageUrl` FROM AchievementLocal"
    // Acquired once with zero slots and reused for every emission until finalize releases it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("AchievementLocal"), object :
        Callable<List<AchievementLocal>> {
      override fun call(): List<AchievementLocal> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, "typeId")
            val _columnIndexOfTotalUnitCountByLevel: Int = getColumnIndexOrThrow(_cursor,
                "totalUnitCountByLevel")
            val _columnIndexOfMaxLevel: Int = getColumnIndexOrThrow(_cursor, "maxLevel")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _columnIndexOfCurrentUnitCount: Int = getColumnIndexOrThrow(_cursor,
                "currentUnitCount")
            val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
            val _columnIndexOfCurrentLevel: Int = getColumnIndexOrThrow(_cursor, "currentLevel")
            val _columnIndexOfLevelUpdated: Int = getColumnIndexOrThrow(_cursor, "levelUpdated")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "imageUrl")
            val _columnIndexOfSmallImageUrl: Int = getColumnIndexOrThrow(_cursor, "smallImageUrl")
            // A fresh list is built on every run, so each emission is a separate list object.
            val _result: MutableList<AchievementLocal> = mutableListOf()
            while (_cursor.moveToNext()) {
              val _item: AchievementLocal
              val _tmpTypeId: Int
              _tmpTypeId = _cursor.getInt(_columnIndexOfTypeId)
              val _tmpTotalUnitCountByLevel: Map<String, Int>
              val _tmp: String?
              if (_cursor.isNull(_columnIndexOfTotalUnitCountByLevel)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_columnIndexOfTotalUnitCountByLevel)
              }
              _tmpTotalUnitCountByLevel = __mapConverter.toMap(_tmp!!)
              val _tmpMaxLevel: Int
              _tmpMaxLevel = _cursor.getInt(_columnIndexOfMaxLevel)
              val _tmpName: String?
              if (_cursor.isNull(_columnIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_columnIndexOfName)
              }
              val _tmpDescription: String?
              if (_cursor.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _cursor.getString(_columnIndexOfDescription)
              }
              val _tmpCurrentUnitCount: Int
              _tmpCurrentUnitCount = _cursor.getInt(_columnIndexOfCurrentUnitCount)
              val _tmpProgress: Float
              _tmpProgress = _cursor.getFloat(_columnIndexOfProgress)
              val _tmpCurrentLevel: Int
              _tmpCurrentLevel = _cursor.getInt(_columnIndexOfCurrentLevel)
              val _tmpLevelUpdated: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfLevelUpdated)
              _tmpLevelUpdated = _tmp_1 != 0
              val _tmpImageUrl: String?
              if (_cursor.isNull(_columnIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
              }
              val _tmpSmallImageUrl: String?
              if (_cursor.isNull(_columnIndexOfSmallImageUrl)) {
                _tmpSmallImageUrl = null
              } else {
                _tmpSmallImageUrl = _cursor.getString(_columnIndexOfSmallImageUrl)
              }
              // As in the other reads, a NULL in any non-map text column throws here, which ends
              // the Flow with that exception for its collectors.
              _item =
                  AchievementLocal(_tmpTypeId,_tmpTotalUnitCountByLevel,_tmpMaxLevel,_tmpName!!,_tmpDescription!!,_tmpCurrentUnitCount,_tmpProgress,_tmpCurrentLevel,_tmpLevelUpdated,_tmpImageUrl!!,_tmpSmallImageUrl!!)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Same deferred release as in the other observe methods: the statement lives as long as this
      // callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
