/*
 * Room DAO for the my_book table. Reads return Flows that emit again when the table changes, and
 * insert, delete and lookup by id suspend.
 */
package com.garvedex.abook.source.storage.local.repository.mybook

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.mybook.MyBookLocale
import kotlinx.coroutines.flow.Flow

@Dao
interface MyBookDao {

    @Query("SELECT * FROM my_book")
    fun getMyBooks(): Flow<List<MyBookLocale>>

    /**
     * When isAsc is true, the second CASE is NULL for every row, so only the ascending name sort
     * takes effect. When it is false, the reverse holds.
     */
    @Query("SELECT * FROM my_book ORDER BY CASE WHEN :isAsc = 1 THEN name END ASC, CASE WHEN :isAsc = 0 THEN name END DESC")
    fun getMyBooksWithNameSort(isAsc: Boolean): Flow<List<MyBookLocale>>

    /**
     * The caller must pass 1 or 0. Any other value makes both CASEs NULL and leaves the row order
     * undefined.
     */
    @Query("SELECT * FROM my_book ORDER BY CASE WHEN :isAsc = 1 THEN date_created END ASC, CASE WHEN :isAsc = 0 THEN date_created END DESC")
    fun getMyBooksWithDateSort(isAsc: Int): Flow<List<MyBookLocale>>

    @Insert
    suspend fun  addMyBook(myBookLocale: MyBookLocale)

    @Delete
    suspend fun deleteBook(book: MyBookLocale)

    @Query("SELECT * FROM my_book WHERE id = :id")
    suspend fun getMyBookById(id: Long): MyBookLocale
}
