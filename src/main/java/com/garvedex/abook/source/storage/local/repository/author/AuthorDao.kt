/*
 * Room access to the author table: rows are written with replace-on-conflict. They are read back
 * as pages sorted by latestUpdated, newest first, either all of them or filtered by a LIKE pattern
 * on name, and they are counted the same two ways.
 */
package com.garvedex.abook.source.storage.local.repository.author

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal

@Dao
interface AuthorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(author: AuthorLocal)

    // Inserts the authors one by one through insert()
    suspend fun insertAllAuthors(list: List<AuthorLocal>) {
        // Each element is its own insert call, so if one insert fails, the authors written before
        // it stay stored; an empty list writes nothing.
        list.forEach { insert(it) }
    }

    @Query("SELECT * FROM author ORDER BY latestUpdated DESC")
    fun getAuthors(): DataSource.Factory<Int, AuthorLocal>

    /**
     * The pattern is used exactly as given, so any % wildcards must come from the caller, as
     * AuthorRepository.searchByName adds them.
     */
    @Query("SELECT * FROM author WHERE name LIKE :str ORDER BY latestUpdated DESC")
    fun searchByNamePaging(str: String): DataSource.Factory<Int, AuthorLocal>

    @Query("SELECT COUNT(*) FROM author")
    suspend fun getCount(): Int

    @Query("SELECT COUNT(*) FROM author WHERE name LIKE :name")
    suspend fun getCountLikeName(name: String): Int
}
