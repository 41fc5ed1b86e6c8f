/*
 * Room access to the reading_now table. Both reads order by rowId ascending, so the paged factory
 * and the full list return rows in the same order. Inserts replace rows that share a key, and
 * clearTable deletes every row.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow

@Dao
interface ReadingNowDao {
    @Query("SELECT * FROM reading_now ORDER BY rowId ASC")
    fun getReadingNow(): DataSource.Factory<Int, ReadingNow>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(readingNow: List<ReadingNow>)

    @Query("DELETE FROM reading_now")
    suspend fun clearTable()

    @Query("SELECT * FROM reading_now ORDER BY rowId ASC")
    suspend fun getAllReadingNowBooks(): List<ReadingNow>

}
