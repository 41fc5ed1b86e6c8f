/*
 * Room DAO for the genres table with one-shot and LiveData reads and replace-on-conflict writes;
 * GenreRepository uses getAll, getAllLive and insertAll.
 */
package com.garvedex.abook.source.storage.local.repository.genre

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garvedex.abook.source.storage.local.data.GenreLocal

@Dao
interface GenreDao {

    @Query("SELECT * FROM genres")
    suspend fun getAll(): List<GenreLocal>

    /**
     * Room re-runs this query and emits the full list whenever the genres table changes, so
     * observers refresh after insertAll.
     */
    @Query("SELECT * FROM genres")
    fun getAllLive(): LiveData<List<GenreLocal>>

    @Query("SELECT * FROM genres WHERE id = :id")
    suspend fun getById(id: Long): GenreLocal

    /**
     * REPLACE removes any row with the same key and inserts the new one, so saving an existing id
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(genre: GenreLocal)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<GenreLocal>)

    @Delete
    suspend fun delete(genre: GenreLocal)

    @Update
    suspend fun update(genre: GenreLocal)
}
