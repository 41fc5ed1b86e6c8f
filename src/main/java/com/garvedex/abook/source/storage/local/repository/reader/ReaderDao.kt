/*
 * Room DAO over the readers table: a bulk insert that runs as one transaction, plus paging
 * factories and counts ordered or filtered by name, with LIKE patterns supplied by callers.
 */
package com.garvedex.abook.source.storage.local.repository.reader

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

@Dao
interface ReaderDao {

    @Insert
    suspend fun insert(reader: ReaderLocal)

    /**
     * Room runs every insert in one transaction, so a conflicting row makes the default ABORT
     * insert throw and rolls back the whole batch.
     */
    @Transaction
    suspend fun insertAllReaders(list: List<ReaderLocal>) {
        list.forEach { insert(it) }
    }

    /**
     * COUNT(name) skips rows whose name is NULL, so such rows are not counted.
     */
    @Query("SELECT COUNT(name) FROM readers")
    suspend fun getCount(): Int

    @Query("SELECT * FROM readers ORDER BY name ASC")
    fun getReaders(): DataSource.Factory<Int, ReaderLocal>

    /**
     * Any % or _ in str acts as a wildcard, and SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM readers WHERE name LIKE :str ORDER BY name ASC")
    fun searchByNamePaging(str: String): DataSource.Factory<Int, ReaderLocal>

    @Query("SELECT COUNT(name) FROM readers WHERE name LIKE :name")
    suspend fun getCountLikeName(name: String): Int
}
