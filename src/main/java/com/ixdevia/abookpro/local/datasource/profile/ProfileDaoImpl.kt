/*
 * Implements ProfileDao on a Room database, using insert adapters and reusable delete statements
 * that are built once in init. Each single write runs through CoroutinesRoom.execute inside its
 * own transaction. insertProfile and clearAllUserData run the interface's default bodies inside
 * withTransaction, so their inner calls nest in one outer transaction. profiles builds a Flow that
 * re-runs a read whenever ProfileEntity, UserWithGenre or GenreLocal changes. Each run reads the
 * profile rows, collects their ids and fills each profile's genre list through fillGenres, which
 * joins the link table to GenreLocal in chunks sized to the bind parameter limit.
 */
package com.ixdevia.abookpro.local.datasource.profile

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixdevia.abookpro.local.data.GenreLocal
import com.ixdevia.abookpro.local.data.profile.ProfileDTO
import com.ixdevia.abookpro.local.data.profile.ProfileEntity
import com.ixdevia.abookpro.local.data.profile.UserWithGenre
import com.ixdevia.abookpro.local.database.AbookDatabase
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS")
public class ProfileDaoImpl(
  __db: AbookDatabase,
) : ProfileDao {
  /**
   * Same database as the constructor argument, assigned in init and used by every statement, query
   * and transaction below.
   */
  private val __db: RoomDatabase

  /**
   * Binds all fifteen ProfileEntity columns into one INSERT OR ABORT statement, so a duplicate id
   * throws instead of replacing the row.
   */
  private val __insertionAdapterOfProfileEntity: EntityInsertionAdapter<ProfileEntity>

  private val __insertionAdapterOfUserWithGenre: EntityInsertionAdapter<UserWithGenre>

  /**
   * Shared statements are compiled once: acquire hands one out, and release must follow every use
   * so that later calls can reuse it.
   */
  private val __preparedStmtOfClearProfileData: SharedSQLiteStatement

  private val __preparedStmtOfClearUserGenres: SharedSQLiteStatement

  // Read by ProfileLoadCallable.
  @JvmField
  val database: RoomDatabase = __db

  init {
    this.__db = __db
    this.__insertionAdapterOfProfileEntity = object : EntityInsertionAdapter<ProfileEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `ProfileEntity` (`id`,`email`,`userName`,`lastName`,`avatar`,`score`,`level`,`status`,`facebookId`,`challengesCount`,`winsCount`,`rating`,`readingBookCount`,`favoriteBookCount`,`loadedBookCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are bound by 1-based position and must follow the column list in createQuery
      // exactly. score and the counters are widened with toLong because bindLong takes a Long.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.email)
        statement.bindString(3, entity.userName)
        statement.bindString(4, entity.lastName)
        statement.bindString(5, entity.avatar)
        statement.bindLong(6, entity.score.toLong())
        statement.bindString(7, entity.level)
        statement.bindLong(8, entity.status)
        statement.bindLong(9, entity.facebookId)
        statement.bindLong(10, entity.challengesCount.toLong())
        statement.bindLong(11, entity.winsCount.toLong())
        statement.bindLong(12, entity.rating.toLong())
        statement.bindLong(13, entity.readingBookCount.toLong())
        statement.bindLong(14, entity.favoriteBookCount.toLong())
        statement.bindLong(15, entity.loadedBookCount.toLong())
      }
    }
    // Link rows hold only the user id and the genre id, and INSERT OR IGNORE drops a row that
    // conflicts with an existing one rather than throwing.
    this.__insertionAdapterOfUserWithGenre = object : EntityInsertionAdapter<UserWithGenre>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `UserWithGenre` (`userId`,`genreId`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UserWithGenre) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.genreId)
      }
    }
    this.__preparedStmtOfClearProfileData = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ProfileEntity"
        return _query
      }
    }
    this.__preparedStmtOfClearUserGenres = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM UserWithGenre"
        return _query
      }
    }
  }

  /**
   * The explicit begin, setTransactionSuccessful and end make the insert roll back if it throws.
   * Inside insertProfile's withTransaction, this transaction nests in the outer one, so the row
   * becomes permanent only when the outer one commits.
   */
  public override suspend fun insertEntity(profileEntity: ProfileEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfProfileEntity.insert(profileEntity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun insertUserGenre(userWithGenre: UserWithGenre) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfUserWithGenre.insert(userWithGenre)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Wrapping the default body in withTransaction makes the clear, the insert and every genre link
   * commit together. If insertEntity aborts or any step throws, the earlier deletes are rolled
   * back and the previous profile stays stored.
   */
  public override suspend fun insertProfile(profile: ProfileDTO) {
    __db.withTransaction {
      super@ProfileDaoImpl.insertProfile(profile)
    }
  }

  public override suspend fun clearProfileData() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so it goes back for reuse even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearProfileData.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfClearProfileData.release(_stmt)
        }
      }
    })
  }

  public override suspend fun clearAllUserData() {
    // Both deletes share one transaction, so no reader sees one table cleared while the other
    // still holds its rows.
    __db.withTransaction {
      super@ProfileDaoImpl.clearAllUserData()
    }
  }

  public override suspend fun clearUserGenres() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearUserGenres.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfClearUserGenres.release(_stmt)
        }
      }
    })
  }

  public override fun profiles(): Flow<List<ProfileDTO>> {
    val _sql: String = "SELECT `ProfileEntity`.`id` AS `id`, `ProfileEntity`.`email` AS `email`, `ProfileEntity`.`userName` AS `userName`, `ProfileEntity`.`lastName` AS `lastName`, `ProfileEntity`.`avatar` AS `avatar`, `ProfileEntity`.`score` AS `score`, `ProfileEntity`.`level` AS `level`, `ProfileEntity`.`status` AS `status`, `ProfileEntity`.`facebookId` AS `facebookId`, `ProfileEntity`.`challengesCount` AS `challengesCount`, `ProfileEntity`.`winsCount` AS `winsCount`, `ProfileEntity`.`rating` AS `rating`, `ProfileEntity`.`readingBookCount` AS `readingBookCount`, `ProfileEntity`.`favoriteBookCount` AS `favoriteBookCount`, `ProfileEntity`.`loadedBookCount` AS `loadedBookCount` FROM ProfileEntity"
    // Takes no bind arguments. The same query object serves every re-run of the Flow and is
    // released only in the callable's finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table list is what the Flow watches: a committed change to any of the three tables
    // re-runs call and emits a new list, so edits to genres or links also refresh profiles.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("UserWithGenre", "GenreLocal",
        "ProfileEntity"), object : Callable<List<ProfileDTO>> {
      public override fun call(): List<ProfileDTO> {
        // Reading inside a transaction keeps the profile rows and the genre rows loaded by
        // fillGenres consistent with each other.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
            val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
            val _cursorIndexOfAvatar: Int = getColumnIndexOrThrow(_cursor, "avatar")
            val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "level")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfFacebookId: Int = getColumnIndexOrThrow(_cursor, "facebookId")
            val _cursorIndexOfChallengesCount: Int = getColumnIndexOrThrow(_cursor,
                "challengesCount")
            val _cursorIndexOfWinsCount: Int = getColumnIndexOrThrow(_cursor, "winsCount")
            val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
            val _cursorIndexOfReadingBookCount: Int = getColumnIndexOrThrow(_cursor,
                "readingBookCount")
            val _cursorIndexOfFavoriteBookCount: Int = getColumnIndexOrThrow(_cursor,
                "favoriteBookCount")
            val _cursorIndexOfLoadedBookCount: Int = getColumnIndexOrThrow(_cursor,
                "loadedBookCount")
            val _collectionGenres: LongSparseArray<ArrayList<GenreLocal>> =
                LongSparseArray<ArrayList<GenreLocal>>()
            // The first pass only collects profile ids, each mapped to an empty list; the
            // containsKey check collapses repeated ids into one entry.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionGenres.containsKey(_tmpKey)) {
                _collectionGenres.put(_tmpKey, ArrayList<GenreLocal>())
              }
            }
            // Rewinds to before the first row, so the second loop, which starts with moveToNext,
            // visits every row again.
            _cursor.moveToPosition(-1)
            fillGenres(_collectionGenres)
            // The capacity equals the row count because exactly one ProfileDTO is built per cursor
            // row.
            val _result: ArrayList<ProfileDTO> = ArrayList<ProfileDTO>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              var _item: ProfileDTO
              val _tmpProfileEntity: ProfileEntity
              _tmpProfileEntity = ProfileEntity(_cursor.getLong(_cursorIndexOfId),
                  _cursor.getString(_cursorIndexOfEmail), _cursor.getString(_cursorIndexOfUserName),
                  _cursor.getString(_cursorIndexOfLastName),
                  _cursor.getString(_cursorIndexOfAvatar), _cursor.getLong(_cursorIndexOfScore),
                  _cursor.getString(_cursorIndexOfLevel), _cursor.getLong(_cursorIndexOfStatus),
                  _cursor.getLong(_cursorIndexOfFacebookId),
                  _cursor.getLong(_cursorIndexOfChallengesCount),
                  _cursor.getLong(_cursorIndexOfWinsCount), _cursor.getLong(_cursorIndexOfRating),
                  _cursor.getInt(_cursorIndexOfReadingBookCount),
                  _cursor.getInt(_cursorIndexOfFavoriteBookCount),
                  _cursor.getInt(_cursorIndexOfLoadedBookCount))
              val _tmpGenresCollection: ArrayList<GenreLocal>
              val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfId)
              // The first pass put a list under every id this cursor holds, so the key is always
              // found; rows that share an id would share one list.
              _tmpGenresCollection = _collectionGenres.get(_tmpKey_1) as ArrayList<GenreLocal>
              _item = ProfileDTO(_tmpProfileEntity, _tmpGenresCollection)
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

      // Returns the query object only when the callable itself is finalized, because the Flow may
      // invoke call any number of times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Fills each list in the map in place with the genres linked to its key through UserWithGenre.
   * The lists must already exist; a key with no link rows keeps an empty list, and an empty map
   * returns without querying.
   */
  fun fillGenres(_map: LongSparseArray<ArrayList<GenreLocal>>) {
    if (_map.isEmpty()) {
      return
    }
    // Splits the keys into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk maps reference the same ArrayList values, so the recursive calls fill the caller's
      // lists directly. For example, with limit L and 2L + 5 keys, the loop makes calls with L
      // keys, L keys and then the last 5.
      var _tmpInnerMap: LongSparseArray<ArrayList<GenreLocal>> =
          LongSparseArray<ArrayList<GenreLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      val _mapSize: Int = _map.size()
      var _i: Int = 0
      var _limit: Int = 0
      while (_i < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_i), _map.valueAt(_i))
        _i++
        _limit++
        if (_limit == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillGenres(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<GenreLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _limit = 0
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _limit is zero here and no empty call is made.
      if (_limit > 0) {
        fillGenres(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: java.lang.StringBuilder = newStringBuilder()
    // Selects the genre columns in a fixed order with the link's userId appended last, which the
    // fixed column indexes below depend on.
    _stringBuilder.append("SELECT `GenreLocal`.`id` AS `id`,`GenreLocal`.`bookId` AS `bookId`,`GenreLocal`.`name` AS `name`,`GenreLocal`.`image` AS `image`,`GenreLocal`.`isActive` AS `isActive`,`GenreLocal`.`count` AS `count`,`GenreLocal`.`winCount` AS `winCount`,_junction.`userId` FROM `UserWithGenre` AS _junction INNER JOIN `GenreLocal` ON (_junction.`genreId` = `GenreLocal`.`id`) WHERE _junction.`userId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one ? per key; with 3 keys the clause becomes IN (?,?,?), matching the 3 binds made by
    // the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0)
    var _argIndex: Int = 1
    for (i in 0..<_map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // No transaction is opened here; when called from profiles, this runs inside that read
    // transaction.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // The junction's userId is the last selected column
      val _itemKeyIndex: Int = 7
      // Positions 0 to 6 follow the SELECT order, so reordering the selected columns means
      // changing these indexes too.
      val _columnIndexOfId: Int = 0
      val _cursorIndex_1: Int = 1
      val _cursorIndex_2: Int = 2
      val _cursorIndex_3: Int = 3
      val _cursorIndex_4: Int = 4
      val _cursorIndex_5: Int = 5
      val _cursorIndex_6: Int = 6
      while (_cursor.moveToNext()) {
        val _key: Long = _cursor.getLong(_itemKeyIndex)
        // A genre linked to several requested users comes back once per user, so each matching
        // list gets its own GenreLocal object. A row whose userId is not in the map is skipped.
        val _tmpGenresCollection: ArrayList<GenreLocal>? = _map.get(_key)
        if (_tmpGenresCollection != null) {
          val _item_1: GenreLocal
          val _tmpId: Long
          _tmpId = _cursor.getLong(_columnIndexOfId)
          val _tmpBookId: Long
          _tmpBookId = _cursor.getLong(_cursorIndex_1)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndex_2)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndex_2)
          }
          val _tmpImage: String?
          if (_cursor.isNull(_cursorIndex_3)) {
            _tmpImage = null
          } else {
            _tmpImage = _cursor.getString(_cursorIndex_3)
          }
          val _tmpIsActive: Int
          _tmpIsActive = _cursor.getInt(_cursorIndex_4)
          val _tmpCount: Int
          _tmpCount = _cursor.getInt(_cursorIndex_5)
          val _tmpWinCount: Int
          _tmpWinCount = _cursor.getInt(_cursorIndex_6)
          _item_1 = GenreLocal(_tmpId, _tmpBookId, _tmpName!!, _tmpImage!!, _tmpIsActive, _tmpCount,
              _tmpWinCount)
          _tmpGenresCollection.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
